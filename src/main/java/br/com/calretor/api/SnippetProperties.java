package br.com.calretor.api;

public class SnippetProperties {
    public int Enable;
    public int Front;
    public Snippet Properties = new Snippet();
}
