/*
 * Holds five leave message suffixes, each starting with § color formatting codes.
 */
package net.dalmerix.ersmp.join_leave;

public class LeaveMessages {
    public static final String[] leaveMessages = {
            "§c§4Hopped out of the Server!",
            "§c§7Left the Game!",
            "§c§5Disconnected from the Server!",
            "§c§6Exited the Server!",
            "§c§2Departed from the Game!"
    };
}
