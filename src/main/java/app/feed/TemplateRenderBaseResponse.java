/*
 * Gson model for a status message and code. Equality, hashing and text all come from the same
 * two-field array, so they stay consistent.
 */
package app.feed;

import java.util.Objects;

public final class TemplateRenderBaseResponse{

    @com.google.gson.annotations.SerializedName("status_message")
    public  String statusMessage;
    @com.google.gson.annotations.SerializedName("status_code")
    public Integer statusCode;

    public TemplateRenderBaseResponse(){

    }

    /**
     * The order is statusMessage then statusCode, and equals, hashCode and toString all depend on
     * it.
     */
    private Object[] getFields(){
        return new Object[]{statusMessage,statusCode};
    }
    @Override
    public final boolean equals(Object o){
        if (this == o)
        {
            return true;
        }
        // instanceof also rejects null.
        if (!(o instanceof TemplateRenderBaseResponse))
        {
            return false;
        }
        Object[] localObject = ((TemplateRenderBaseResponse)o).getFields();
        Object[] localObject1 = getFields();
        return FormatUtils.arrayEquals(localObject, localObject1);
    }

    @Override
    public final int hashCode(){
        // The array is passed straight through as varargs, so the result equals Arrays.hashCode of
        // the two fields, with null fields counting as 0.
        return Objects.hash(getFields());
    }
    @Override
    public final String toString(){
        return FormatUtils.format2("SSRBaseResp:%s,%s", getFields());
    }
}
