/*
 * Finds a local IPv4 address by walking the network interfaces that are up, preferring any address
 * that is not loopback.
 */
package cn.cysalor.ih.hmsvr;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class GetIpTool {

	/**
	 * 从网卡读取本机IPv4地址, 优先取非回环地址
	 */
	public static String getV4IP() {
		// ip keeps the last loopback IPv4 seen, so it is returned only when no up interface has a
		// non-loopback IPv4; the result is null when there is no IPv4 at all or enumeration
		// throws.
		String ip = null;
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp()) {
					continue;
				}
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (addr instanceof Inet4Address) {
						if (!addr.isLoopbackAddress()) {
							// The first non-loopback IPv4 in enumeration order wins at once, so
							// with several such interfaces the result follows the order
							// NetworkInterface lists them in.
							return addr.getHostAddress();
						}
						ip = addr.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return ip;
	}
}
