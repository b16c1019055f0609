/*
 * Stand-in for the register server that login.flow.RegisterHttpHelper reaches at
 * https://<login_register_url_ip>:<login_registre_url_port>/ (res/raw/ui_setting.xml). It serves
 * GET Getvcode?phonenum= (makes a code for a number without an account and "sends it by SMS":
 * kept for the peer side, getSentCode), GET Checkvcode?phonenum=&vcode= and POST createAccount
 * (text/xml createAccountParam with phonenum, vcode, pwd), which adds the account to the sign-in
 * stand-in's AccountStore. Each answer is <status>n</status>: 0 done, 4 refused (a number that
 * already has an account, a wrong code). TLS uses the JVM's default key (javax.net.ssl.keyStore,
 * made by the build from the same setting).
 */
package com.huawei.rcs.register;

import android.content.Context;

import com.huawei.jialeshi.R;
import com.huawei.rcs.login.AccountStore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public final class RegisterServer implements HttpHandler {

    private static final int STATUS_OK = 0;

    private static final int STATUS_REFUSED = 4;

    private static final Map<String, String> codes = new HashMap<String, String>();

    private static final Random random = new Random();

    private static HttpsServer server;

    private RegisterServer() {
    }

    /**
     * Starts serving on the configured address and port.
     */
    public static synchronized void start(Context context) throws Exception {
        if (server != null) {
            return;
        }
        Properties settings = new Properties();
        InputStream in = context.getResources().openRawResource(R.raw.ui_setting);
        try {
            settings.loadFromXML(in);
        } finally {
            in.close();
        }
        server = HttpsServer.create(new InetSocketAddress(settings.getProperty("login_register_url_ip"),
                Integer.parseInt(settings.getProperty("login_registre_url_port"))), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", new RegisterServer());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        synchronized (codes) {
            codes.clear();
        }
    }

    /**
     * Peer side: the last code sent to the number.
     */
    public static String getSentCode(String number) {
        synchronized (codes) {
            return codes.get(number);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static boolean codeMatches(String number, String code) {
        synchronized (codes) {
            return code != null && code.equals(codes.get(number));
        }
    }

    private static int getVcode(String number) {
        if (number == null || !number.matches("\\+?\\d+") || AccountStore.exists(number)) {
            return STATUS_REFUSED;
        }
        synchronized (codes) {
            codes.put(number, String.format("%06d", random.nextInt(1000000)));
            android.util.Log.i("RegisterServer", "SMS to " + number + ": code " + codes.get(number));
        }
        return STATUS_OK;
    }

    private static int createAccount(InputStream body) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(body);
        String number = doc.getElementsByTagName("phonenum").item(0).getTextContent();
        String code = doc.getElementsByTagName("vcode").item(0).getTextContent();
        String pwd = doc.getElementsByTagName("pwd").item(0).getTextContent();
        if (!codeMatches(number, code) || AccountStore.exists(number)) {
            return STATUS_REFUSED;
        }
        synchronized (codes) {
            codes.remove(number);
        }
        AccountStore.setPassword(number, pwd);
        return STATUS_OK;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String operate = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = query(exchange);
        int status;
        try {
            if ("Getvcode".equals(operate)) {
                status = getVcode(params.get("phonenum"));
            } else if ("Checkvcode".equals(operate)) {
                status = codeMatches(params.get("phonenum"), params.get("vcode")) ? STATUS_OK : STATUS_REFUSED;
            } else if ("createAccount".equals(operate) && "POST".equals(exchange.getRequestMethod())) {
                status = createAccount(exchange.getRequestBody());
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Exception e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        byte[] answer = ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><result><status>" + status
                + "</status></result>").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }
}
