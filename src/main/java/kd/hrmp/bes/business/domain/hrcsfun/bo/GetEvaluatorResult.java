/* The evaluator names found for a list of GetEvaluatorParam. */
package kd.hrmp.bes.business.domain.hrcsfun.bo;

import java.util.ArrayList;
import java.util.List;

public class GetEvaluatorResult {
    private final List<String> evaluators = new ArrayList<>();

    public List<String> getEvaluators() {
        return evaluators;
    }
}
