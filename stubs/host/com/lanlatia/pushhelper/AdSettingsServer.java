/*
 * Stand-in for the ad-settings server (ApplicationConstantAppMeditation.appTypeUrl and
 * forResponse), which cannot be had: an HTTP server on 127.0.0.1 that decrypts the fName field
 * with EncryptionCode's cipher, answers a totalCountryNetworkID request with the network of each
 * position from stubs/host/ad-settings.properties, and a respCounter request with "done". It keeps
 * every request it decrypted.
 */
package com.lanlatia.pushhelper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Loads the position settings first, then binds loopback on port 0 so the system picks a free
 * port; url maps a URL's path to that port, and stop frees it.
 */
public class AdSettingsServer {
    private static final String[] POSITIONS = {"start", "gift", "end", "backexit", "applog"};

    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Properties settings = new Properties();
    private final HttpServer server;

    /** Serves the paths of the two given URLs. */
    public AdSettingsServer(String appTypeUrl, String responseUrl) throws IOException {
        InputStream in = new FileInputStream("stubs/host/ad-settings.properties");
        try {
            settings.load(in);
        } finally {
            in.close();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(URI.create(appTypeUrl).getPath(), this::answer);
        server.createContext(URI.create(responseUrl).getPath(), this::answer);
        server.start();
    }

    /** The URL of this server for the path of the given one. */
    public String url(String url) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + URI.create(url).getPath();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String request = decrypt(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            requests.add(request);
            if (request.contains("<title>totalCountryNetworkID</title>")) {
                StringBuilder rows = new StringBuilder("[");
                for (String position : POSITIONS) {
                    rows.append(rows.length() > 1 ? "," : "").append("{\"position\":\"").append(position)
                            .append("\",\"addNetwork\":\"").append(settings.getProperty(position)).append("\"}");
                }
                body = rows.append("]").toString();
            } else if (request.contains("<title>respCounter</title>")) {
                body = "done";
            } else {
                status = 400;
                body = "unknown request";
            }
        } catch (Exception e) {
            status = 400;
            body = "bad request";
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String decrypt(String form) throws Exception {
        String hex = URLDecoder.decode(form.substring(form.indexOf("fName=") + 6), "UTF-8");
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance(EncryptionCode.TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(EncryptionCode.KEY.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(EncryptionCode.IV.getBytes("UTF-8")));
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
