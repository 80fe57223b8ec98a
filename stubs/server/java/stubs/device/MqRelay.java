/*
 * Stand-in (test scope): the server side of the app's "Aliyun IoT" path for stations with FDataTypeID 2, not the
 * real service. Set as the API stand-in's PostAliyunIotAPI hook, it hands each command (messageJson) to the
 * station stand-in's JSON logic (StationGateway.handleJson) and publishes every reply to the RabbitMQ fanout
 * exchange "<FProductKey>_<deviceName>" (durable) that the app's MQConsumer reads. The product key is the
 * station's row in the API stand-in's database. RabbitMQ itself is Debian's rabbitmq-server.
 */
package stubs.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import stubs.api.ApiDb;
import stubs.api.ApiServer;

public class MqRelay implements ApiServer.AliyunIotHook, Closeable {

    private final StationGateway gateway;
    private final ApiDb db;
    private final ConnectionFactory factory = new ConnectionFactory();
    private Connection connection;
    private Channel channel;

    public MqRelay(StationGateway gateway, ApiDb db, String host, int port, String user, String password) {
        this.gateway = gateway;
        this.db = db;
        factory.setHost(host);
        factory.setPort(port);
        factory.setUsername(user);
        factory.setPassword(password);
    }

    @Override
    public synchronized JsonElement post(String deviceName, String methodName, String messageJson) throws Exception {
        JsonObject station = db.one("SELECT FProductKey FROM dbo.T_Base_Station WHERE FConnectNo = ?", deviceName);
        String exchange = (station == null || station.get("FProductKey").isJsonNull() ? "" : station.get("FProductKey").getAsString())
                + "_" + deviceName;
        if (channel == null || !channel.isOpen()) {
            connection = factory.newConnection();
            channel = connection.createChannel();
        }
        channel.exchangeDeclare(exchange, "fanout", true);
        for (String reply : gateway.handleJson(messageJson)) {
            channel.basicPublish(exchange, "", null, reply.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("RequestId", UUID.randomUUID().toString());
        answer.addProperty("Success", true);
        answer.addProperty("Code", "");
        answer.addProperty("ErrorMessage", "");
        answer.addProperty("MessageId", String.valueOf(System.nanoTime()));
        return answer;
    }

    @Override
    public synchronized void close() {
        try {
            if (connection != null) connection.close();
        } catch (Exception ignored) {
        }
    }
}
