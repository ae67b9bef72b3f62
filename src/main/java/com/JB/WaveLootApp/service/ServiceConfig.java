package com.JB.WaveLootApp.service;

/**
 * Config for ServiceProvider .
 */
public class ServiceConfig {
}
