/*
 * Text body whose content type defaults to XML in UTF-8 and can be replaced through setXmlType.
 */
package com.evlato.sdk.core.network.http.body;

/**
 * xml文本的请求body。
 */
public class XmlBody extends TextBody {
    private String xmlType = "application/xml; charset=utf-8";

    public XmlBody(String text) {
        super(text);
    }

    @Override
    public String getContentType() {
        return xmlType;
    }

    public void setXmlType(String xmlType) {
        this.xmlType = xmlType;
    }
}
