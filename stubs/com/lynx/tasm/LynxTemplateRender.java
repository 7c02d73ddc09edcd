// Stand-in for the outside hybrid page framework (Lynx): the renderer behind a page view. The
// framework's renderer is not rebuilt, so it only keeps what it was last asked to render.
package com.lynx.tasm;

public class LynxTemplateRender {
    public byte[] template;
    public TemplateData templateData;
    public String url;
    public byte[] ssrPayload;

    /** Drops what was rendered before. */
    public void L() {
        template = null;
        templateData = null;
        url = null;
        ssrPayload = null;
    }

    /** Renders a template with its data. */
    public void L(byte[] template, TemplateData data, String url) {
        this.template = template;
        this.templateData = data;
        this.url = url;
    }

    /** Renders a server-side-rendered payload; the callback is the engine's and is not called. */
    public void L(byte[] payload, String url, Object callback) {
        this.ssrPayload = payload;
        this.url = url;
    }
}
