// Stand-in for Broadcom's Cooee Wi-Fi set-up sender: the radio encoding is not rebuilt. send() hands the SSID, password and
// user id, as one UDP datagram, to the pens' listener that the system property prpen.cooee names (host:port; the start sets
// it to the backend replacement), then waits one packet round. Without the property it sends nothing, as no pen listens.
package com.broadcom.cooee;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class Cooee {
    private static int packetInterval = 20;

    public static void SetPacketInterval(int millis) {
        packetInterval = millis;
    }

    public static void send(String ssid, String password, int userId, String key) {
        String to = System.getProperty("prpen.cooee");
        if (to != null) {
            try (DatagramSocket socket = new DatagramSocket()) {
                byte[] b = new JSONObject().put("ssid", ssid).put("password", password).put("userId", userId).toString()
                        .getBytes(StandardCharsets.UTF_8);
                int colon = to.lastIndexOf(':');
                socket.send(new DatagramPacket(b, b.length, new InetSocketAddress(to.substring(0, colon), Integer.parseInt(to.substring(colon + 1)))));
            } catch (Exception e) {
                // the radio sends blindly: nothing comes back to the phone
            }
        }
        try {
            Thread.sleep(packetInterval);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
