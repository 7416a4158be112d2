/*
 * Empty class with no members; nothing reads configuration from it here.
 */
package com.bridelin.parent.config;

public class PayConfig {
}
