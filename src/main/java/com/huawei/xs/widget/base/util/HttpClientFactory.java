package com.huawei.xs.widget.base.util;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Builds the HTTP client of the register requests: http on port 80, https on the given port,
 * with connect and read time-outs. It uses only the socket factories the platform itself keeps
 * (org.apache.http.conn.ssl), so it works where those legacy classes shadow the library's.
 */
public class HttpClientFactory {

    private static final int TIMEOUT_MILLIS = 20000;

    private HttpClientFactory() {
    }

    public static DefaultHttpClient createHttpClient(int httpsPort) {
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), httpsPort));
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }
}
