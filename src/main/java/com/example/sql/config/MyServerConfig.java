/*
 * Declares an empty class that carries no annotations, fields or methods.
 */
package com.example.sql.config;

public class MyServerConfig {

}
