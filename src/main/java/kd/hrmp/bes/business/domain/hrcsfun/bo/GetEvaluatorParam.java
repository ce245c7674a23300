/* Asks for a task's evaluators under content to evaluation bodies. */
package kd.hrmp.bes.business.domain.hrcsfun.bo;

import java.util.*;

public class GetEvaluatorParam {
    private Long evalTaskId;
    /**
     * The key is a content id and the value holds the body ids. An evaluator entry counts when its
     * body is in the set for its content. Contents absent from the map match nothing.
     */
    private Map<Long, Set<Long>> cont2bodys;

    public Long getEvalTaskId() {
        return evalTaskId;
    }

    public void setEvalTaskId(Long evalTaskId) {
        this.evalTaskId = evalTaskId;
    }

    public Map<Long, Set<Long>> getCont2bodys() {
        return cont2bodys;
    }

    public void setCont2bodys(Map<Long, Set<Long>> cont2bodys) {
        this.cont2bodys = cont2bodys;
    }
}
