/*
 * Declares an empty class; the controller runs its SQL itself.
 */
package com.example.sql.dao;

public class PersonDao {
}
