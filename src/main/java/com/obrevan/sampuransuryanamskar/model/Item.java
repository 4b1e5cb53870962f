/*
 * Holds one item row as DatabaseHelper builds it: its id, title, description and image string, and
 * whether the image is shown.
 */
package com.obrevan.sampuransuryanamskar.model;

public class Item {
    public int Id;
    public String Title;
    public String Description;
    public String Image;
    public boolean ShowImage;

    public Item(int id, String title, String description, String image, boolean showImage)
    {
        this.Id = id;
        this.Title = title;
        this.Description = description;
        this.Image = image;
        this.ShowImage = showImage;
    }
}
