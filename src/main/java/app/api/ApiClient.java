package app.api;

import collect.ProtocolList;

import converter.JsonConverterFactory;

import http.HttpClient;
import http.HttpClientBuilder;
import http.HttpProtocol;

import httpcore.TimeoutUtil;

import java.util.concurrent.TimeUnit;

import json.JsonFactory;

import pool.ConnectionPool;

import rest.RetrofitBuilder;

/**
 * Holds one shared ApiService, built once when the class is first loaded.
 */
public abstract class ApiClient {
    public static final ApiService api;

    static {
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        TimeUnit connectTimeoutUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout = TimeoutUtil.toDuration(connectTimeoutUnit);
        httpClientBuilder.readTimeout = TimeoutUtil.toDuration(connectTimeoutUnit);
        httpClientBuilder.writeTimeout = TimeoutUtil.toDuration(connectTimeoutUnit);
        
        // Zero idle connections with a one-nanosecond keep-alive, so no connection is kept for
        // reuse between requests.
        httpClientBuilder.connectionPool = new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS);
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
        httpClientBuilder.protocols(ProtocolList.of(HttpProtocol.HTTP_1_1));
        httpClientBuilder.retryOnConnectionFailure = true;
        // Every request gets the headers added by HeaderInterceptor.
        httpClientBuilder.interceptors.add(new HeaderInterceptor());
        HttpClient httpClient = new HttpClient(httpClientBuilder);
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl();
        retrofitBuilder.converterFactories.add(new JsonConverterFactory(new JsonFactory()));
        retrofitBuilder.client = httpClient;

        Object serviceInstance = retrofitBuilder.build().create(ApiService.class);
        
        api = (ApiService) serviceInstance;
    }
}
