/*
 * key holds the hymn number as text, the form that search and favourites compare.
 */
package model;

/**
 * One row of the "hcc" table: the hymn's number and title.
 */
public class HymnItem {
    public String key;
    public String title;
}
