/*
 * Holds five join message suffixes, each starting with § color formatting codes.
 */
package net.dalmerix.ersmp.join_leave;

public class JoinMessages {
    public static final String[] joinMessages = {
            "§c§6Jumped onto the Server!",
            "§c§2Arrived on the Server!",
            "§c§5Entered the Game!",
            "§c§3Appeared in the World!",
            "§c§1Stepped onto the Server!"
    };
}
