/* Stand-in for the platform's data entity: a JSON object with set. */
package kd.bos.dataentity.entity;

import com.alibaba.fastjson.JSONObject;

public class DynamicObject extends JSONObject {
    public void set(String key, Object value) {
        put(key, value);
    }
}
