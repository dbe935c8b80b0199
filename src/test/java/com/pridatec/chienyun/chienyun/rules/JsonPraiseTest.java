/*
 * Checks that optObj gives null for an HTML error page, for truncated JSON and for a data field of
 * the wrong type, while jsonToObj throws JsonSyntaxException on the same HTML page.
 */
package com.pridatec.chienyun.chienyun.rules;

import com.google.gson.JsonSyntaxException;
import com.pridatec.chienyun.chienyun.bean.AreaResponse;
import com.pridatec.mclibrary.utils.JsonPraise;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** Rule: JsonPraise on text that is not the expected JSON. */
public class JsonPraiseTest {

    @Test
    public void badTextGivesNullOrThrows() {
        String page = "<html>502 Bad Gateway</html>";
        assertNull(JsonPraise.optObj(page, AreaResponse.class));
        assertNull(JsonPraise.optObj("{\"data\":[", AreaResponse.class));
        assertNull(JsonPraise.optObj("{\"data\":\"none\"}", AreaResponse.class));
        assertThrows(JsonSyntaxException.class, () -> JsonPraise.jsonToObj(page, AreaResponse.class));
    }
}
