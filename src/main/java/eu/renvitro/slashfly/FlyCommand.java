package eu.renvitro.slashfly;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionCheck;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.gamerules.GameRules;

import org.jspecify.annotations.Nullable;

/**
 * The /fly command, which enables or disables the ability to fly for the executing player
 * or for the given players.
 */
public class FlyCommand {

    /**
     * Gamemaster level is required, so players without operator rights cannot see or run /fly.
     */
    public static final PermissionCheck PERMISSION_CHECK = new PermissionCheck.Require(Permissions.COMMANDS_GAMEMASTER);

    /**
     * Register the command to the dispatcher.
     */
    public static void register(final CommandDispatcher<CommandSourceStack> dispatcher,
                                final CommandBuildContext registryAccess,
                                final Commands.CommandSelection environment) {
        final LiteralArgumentBuilder<CommandSourceStack> cmd = Commands.literal("fly");
        
        cmd.requires(Commands.hasPermission(PERMISSION_CHECK))
        .executes((commandContext) -> {
            // With no arguments the executor is the target; getPlayerOrException throws for a
            // non-player source such as the console, which must name players.
            return executeFly(
                commandContext.getSource().getPlayerOrException(), // The executing player
                commandContext
                );
        })
        .then(
            Commands.argument("players", EntityArgument.players())
            .executes((commandContext) -> {
                // A null state means toggle, which is accepted only when the selector matches
                // exactly one player.
                return executeFly((Boolean)null, commandContext);
            })
            .then(
                Commands.argument("state", BoolArgumentType.bool())
                .executes(FlyCommand::executeFly)
            )
        );

        dispatcher.register(cmd);
    }

    /**
     * Logs fly abilities change.
     */
    private static void logFly(CommandSourceStack source, ServerPlayer player, boolean mayfly) {
        String flyState = mayfly ? "enable" : "disable";
        // Reference comparison, so a selector that resolves to the executor also counts as self.
        boolean isSelf = source.getEntity() == player;
        if (isSelf) {
            source.sendSuccess(() -> {
                return FallbackComponent.create((TranslatableContents) Component.translatable("slashFly.commands.fly.success.self." + flyState).getContents());
            }, true);
        } else {
            // The target is told only while the sendCommandFeedback game rule is on; the executor
            // still gets the message below.
            if (source.getLevel().getGameRules().get(GameRules.SEND_COMMAND_FEEDBACK)) {
                player.sendSystemMessage(FallbackComponent.create((TranslatableContents) Component.translatable("slashFly.fly." + flyState).getContents()));
            }
            source.sendSuccess(() -> {
                return FallbackComponent.create((TranslatableContents) Component.translatable("slashFly.commands.fly.success.other." + flyState, player.getDisplayName()).getContents());
            }, true);
        }

    }

    /**
     * Sets the fly ability of the given players to the given state.
     */
    private static int executeFly(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "players");
        // The state argument exists only on this branch, so this overload must not be reached from
        // the shorter forms.
        Boolean flyState = BoolArgumentType.getBool(context, "state");
        return executeFly(targets, flyState, context);
    }

    /**
     * Changes the target's or self's fly ability.
     * This is an overloaded method to make sure mayfly is actually toggled for an individual player.
     */
    private static int executeFly(ServerPlayer target, CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        List<ServerPlayer> targets = Collections.singletonList(target);
        return executeFly(targets, context);
    }

    /**
     * Changes the target's or self's fly ability.
     * This is an overloaded method to make sure mayfly is actually toggled for an individual player.
     */
    private static int executeFly(@Nullable Boolean soleFly, CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        Collection<ServerPlayer> targets = EntityArgument.getPlayers(context, "players");
        return executeFly(targets, soleFly, context);
    }

    /**
     * Changes the targets' fly ability.
     * This is an overloaded method to make sure mayfly is actually toggled for an individual player.
     */
    private static int executeFly(Collection<ServerPlayer> targets, CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return executeFly(targets, null, context);
    }

    /**
     * Changes the targets' fly ability.
     * This is an overloaded method to make sure mayfly is actually toggled for an individual player.
     */
    private static int executeFly(Collection<ServerPlayer> targets, @Nullable Boolean soleFly, CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();

        int targetAmount = targets.size();
        ServerPlayer firstTarget = targets.iterator().next(); // Isn't empty, else argument type would've thrown exception.

        // Allow only single player to be toggled, because multiple player can confuse when one got [en/dis]abled and another didn't.
        if (targetAmount > 1 && soleFly == null) {
            // Zero signals that no player was changed.
            source.sendFailure(
                    FallbackComponent.create((TranslatableContents) 
                        Component.translatable("slashFly.commands.fly.failure.toggle.multiple").getContents())
                );
            return 0;
        }

        /*
         * If soleFly is set, it is used as the new state.
         * Otherwise, set fly to the reverse of the first player's ability.
         */
        boolean mayfly = soleFly != null ? soleFly : !firstTarget.getAbilities().mayfly;

        for (ServerPlayer target : targets) {
            // Players already in the requested state get no message and no update, but still count
            // toward the returned amount.
            if (target.getAbilities().mayfly != mayfly){
                logFly(source, target, mayfly);
                target.getAbilities().mayfly = mayfly;
                if (!mayfly) {
                    // Flying is cleared too, so a player in mid-air stops flying once the ability
                    // is removed.
                    target.getAbilities().flying = false;
                }

                // Sends the changed abilities to the client; without it the client would not see
                // the new state.
                target.onUpdateAbilities();
            }
        }
        // Counts every matched player, changed or not: three targets with state true, one already
        // able to fly, returns 3.
        return targetAmount;
    }

}
