/*
 * Holds one category row: its cid, its title and its image string.
 */
package com.obrevan.sampuransuryanamskar.model;

public class Category {
    public int CId;
    public String Title;
    public String Image;

    public Category(int id, String title, String image)
    {
        this.CId = id;
        this.Title = title;
        this.Image = image;
    }
}
