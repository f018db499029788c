// Stand-in for Broadcom's Cooee Wi-Fi set-up sender: the radio encoding is not rebuilt, so send() only waits one packet round.
package com.broadcom.cooee;

public class Cooee {
    private static int packetInterval = 20;

    public static void SetPacketInterval(int millis) {
        packetInterval = millis;
    }

    public static void send(String ssid, String password, int userId, String key) {
        try {
            Thread.sleep(packetInterval);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
