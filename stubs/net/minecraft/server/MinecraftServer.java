// Stand-in for the dedicated server with Fabric Loader and Fabric API.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRules;

public class MinecraftServer {
	public final List<ServerPlayer> players = new ArrayList<>();
	private final GameRules gameRules = new GameRules();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public MinecraftServer() throws Exception {
		JsonObject mod = read("fabric.mod.json");
		read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
				.forEach(entry -> Language.getInstance().translations.put(entry.getKey(), entry.getValue().getAsString()));
		// Only main entrypoints run here, built by a public no-argument constructor; Fabric Loader
		// also runs the server entrypoints on a dedicated server.
		for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT.listeners) {
			listener.register(dispatcher, new CommandBuildContext() {}, Commands.CommandSelection.DEDICATED);
		}
	}

	private static JsonObject read(String resource) throws IOException {
		try (var reader = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public int run(String who, String command) {
		ServerPlayer player = players.stream().filter(p -> p.name().equals(who)).findFirst().orElse(null);
		int level = who.equals("Server") ? 4 : player == null ? 0 : player.level();
		try {
			return dispatcher.execute(command, new CommandSourceStack(this, who, player, level));
		} catch (CommandSyntaxException e) {
			System.out.println(who + " sees: " + e.getMessage());
			return 0;
		}
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		for (String arg : args) {
			String[] player = arg.split(":");
			server.players.add(new ServerPlayer(player[0], player.length > 1 ? Integer.parseInt(player[1]) : 0));
		}
		new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines()
				.map(line -> line.trim().split(" ", 2)).filter(parts -> parts.length == 2)
				.forEach(parts -> server.run(parts[0], parts[1]));
	}
}
