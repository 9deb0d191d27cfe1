package br.com.calretor.api;

public class ImageProperties {
    public int Format;
    public int Paging;
    public int Resolution;
    public int ColorDepth;
    public int Threshold;
}
