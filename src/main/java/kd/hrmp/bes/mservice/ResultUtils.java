/* Builds the {"success", "message"} maps that the services answer with. */
package kd.hrmp.bes.mservice;

import java.util.*;

import kd.bos.entity.operate.result.OperationResult;

public class ResultUtils {
    /**
     * A success result carries a null message. Callers such as the domain service add resultInfo
     * as a third key.
     */
    public static Map<String, Object> getSucResult() {
        return getResult(true, null);
    }

    public static Map<String, Object> getResult(Boolean success, String message) {
        // The capacity of 3 fits success, message and the resultInfo that callers may add.
        Map<String, Object> result = new HashMap<>(3);
        result.put("success", success);
        result.put("message", message);
        return result;
    }

    /**
     * Copies only the success flag and message from the operation result.
     */
    public static Map<String, Object> getResult(OperationResult operationResult) {
        return getResult(operationResult.isSuccess(), operationResult.getMessage());
    }
}
