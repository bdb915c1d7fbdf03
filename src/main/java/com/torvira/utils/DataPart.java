package com.torvira.utils;

/**
 * One file of a multipart upload: its name, its bytes and its content type.
 */
public class DataPart {
    /**
     * Name, bytes and content type are fixed once the part is built.
     */
    private final String fileName;
    private final byte[] content;
    private final String type;

    public DataPart(String fileName, byte[] content, String type) {
        this.fileName = fileName;
        // No copy is made: the part holds the caller's array as passed.
        this.content = content;
        this.type = type;
    }
}
