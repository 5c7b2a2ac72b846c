package com.sybase.central;

/**
 * A column header of the details list: its text, id and width.
 */
public class SCHeader {

    private String _text;
    private int _id;
    private int _width;

    public SCHeader(String text, int id, int width) {
        _text = text;
        _id = id;
        _width = width;
    }

    public String getText() {
        return _text;
    }

    public int getId() {
        return _id;
    }

    /**
     * Keeps a width the user gave the column.
     */
    public void setWidth(int width) {
        _width = width;
    }

    public int getWidth() {
        return _width;
    }
}
