// Stand-in for Minecraft's PermissionCheck.
package net.minecraft.server.permissions;

public interface PermissionCheck {
	boolean check(int level);

	record Require(int level) implements PermissionCheck {
		public boolean check(int sourceLevel) {
			return sourceLevel >= level;
		}
	}
}
