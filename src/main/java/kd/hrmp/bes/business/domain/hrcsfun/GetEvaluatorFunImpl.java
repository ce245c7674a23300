/* Collects the evaluators that the evaluation-task domain finds for each parameter. */
package kd.hrmp.bes.business.domain.hrcsfun;

import java.util.*;

import kd.hrmp.bes.business.domain.evaltask.EvalTaskDomainServiceImpl;
import kd.hrmp.bes.business.domain.hrcsfun.bo.GetEvaluatorParam;
import kd.hrmp.bes.business.domain.hrcsfun.bo.GetEvaluatorResult;

public class GetEvaluatorFunImpl {
    public GetEvaluatorResult invokeFunction(List<GetEvaluatorParam> params) {
        GetEvaluatorResult result = new GetEvaluatorResult();
        for (GetEvaluatorParam param : params) {
            // Casts resultInfo to the set built by getEvaluatorsByEvalBodys. The names are added
            // to a list, so a name found for two parameters appears twice. An unknown task id
            // throws out of the whole call.
            result.getEvaluators().addAll((Set<String>) new EvalTaskDomainServiceImpl().getEvaluatorsByEvalBodys(param.getEvalTaskId(), param.getCont2bodys()).get("resultInfo"));
        }
        return result;
    }
}
