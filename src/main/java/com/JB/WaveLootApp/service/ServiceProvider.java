/*
 * Keeps one shared ServiceProvider: the first getInstance call creates it, and later calls return
 * that same object whatever config they pass.
 */
package com.JB.WaveLootApp.service;

/**
 * Lazily created singleton.
 */
public class ServiceProvider {
    private static volatile ServiceProvider instance;

    private ServiceProvider(ServiceConfig config) {
    }

    public static ServiceProvider getInstance(ServiceConfig config) {
        if (instance == null) {
            instance = new ServiceProvider(config);
        }
        return instance;
    }
}
