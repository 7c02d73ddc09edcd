/*
 * Holds a template render outcome: result code, raw bytes, Lynx template data, URL, id, base
 * response and two extra ints.
 */
package app.feed;

import com.lynx.tasm.TemplateData;

public final class TemplateRenderResult {

    public TemplateRenderResult(int resultCode, byte[] data, TemplateData templateData, String templateUrl, String templateId, TemplateRenderBaseResponse baseResp, int extraA, int extraB){

        this.resultCode=resultCode;
        this.extraB=extraB;
        this.extraA=extraA;
        // The array is stored by reference, so later writes to the caller's array show through
        // payload.
        payload=data;
        this.templateData=templateData;
        this.templateUrl=templateUrl;
        this.templateId=templateId;
        this.baseResp=baseResp;

    }

    public int resultCode;
    public byte[] payload;
    public TemplateData templateData;
    public String templateUrl;
    public String templateId;
    public TemplateRenderBaseResponse baseResp;

    public int extraA;
    public int extraB;
}
