/*
 * Carries state for JsonTreeBuilder.readNested between calls. invokeSuspend stores the incoming
 * result, sets the top bit of label, and calls readNested again with owner, a null session and
 * this object as the last argument.
 */
package app.json;

import java.util.LinkedHashMap;

public final class JsonContinuation extends Y6.c_2 {

    public int label;
    public Object result;
    public R6.b_2 session;
    public LinkedHashMap attributes;
    public String key;
    public JsonTreeBuilder reader;

    public final JsonTreeBuilder owner;

    public JsonContinuation(JsonTreeBuilder owner, Y6.a completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return JsonTreeBuilder.readNested(owner, (R6.b_2) null, this);
    }
}
