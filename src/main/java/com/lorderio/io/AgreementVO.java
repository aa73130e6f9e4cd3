package com.lorderio.io;

/**
 * Agreement text: either a web address or an HTML fragment.
 */
public class AgreementVO {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
