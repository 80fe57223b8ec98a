package com.telvavio.dgmisnet.tcp_util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 已建立的 TCP 连接登记表（TcpService 用）：按服务器 ip+端口查找、登记、移除（移除时关闭）。
 * 各线程共用，线程安全。
 */
public class TCPClientManager {

    private static final List<Socket> sockets = new CopyOnWriteArrayList<>();

    /**
     * 登记一个已连接的 socket
     */
    public static void addTCP(Socket socket) {
        if (socket != null && !sockets.contains(socket)) {
            sockets.add(socket);
        }
    }

    /**
     * 查找连到 ip:port 且未关闭的 socket；没有时为 null（已关闭的顺便移出）
     */
    public static Socket queryTarget(String ip, int port) {
        for (Socket socket : sockets) {
            if (socket.isClosed()) {
                sockets.remove(socket);
                continue;
            }
            if (socket.getPort() == port && sameHost(socket, ip)) {
                return socket;
            }
        }
        return null;
    }

    private static boolean sameHost(Socket socket, String ip) {
        SocketAddress remote = socket.getRemoteSocketAddress();
        if (remote instanceof InetSocketAddress) {
            InetSocketAddress address = (InetSocketAddress) remote;
            if (address.getHostString().equals(ip)) {
                return true;
            }
            InetAddress inetAddress = address.getAddress();
            return inetAddress != null && inetAddress.getHostAddress().equals(ip);
        }
        return false;
    }

    /**
     * 移出并关闭 socket
     */
    public static void removeTcp(Socket socket) {
        if (socket == null) {
            return;
        }
        sockets.remove(socket);
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前登记的连接数
     */
    public static int SocketCont() {
        return sockets.size();
    }
}
