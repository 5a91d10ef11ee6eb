/*
 * An empty class with no members of its own.
 */
package com.mivolix.carpool.adapter;

public class MyAdapter
{
}
