package com.JB.WaveLootApp.n;

/**
 * Config for ServiceProvider .
 */
public class ServiceConfig {
}
