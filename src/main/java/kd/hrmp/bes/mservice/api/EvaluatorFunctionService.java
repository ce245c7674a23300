/* The evaluator-finding call that the platform host makes remotely. */
package kd.hrmp.bes.mservice.api;

import java.util.List;

import kd.hrmp.bes.business.domain.hrcsfun.bo.GetEvaluatorParam;
import kd.hrmp.bes.business.domain.hrcsfun.bo.GetEvaluatorResult;

public interface EvaluatorFunctionService {
    GetEvaluatorResult invokeHrcsFunction(List<GetEvaluatorParam> getEvaluatorParamList);
}
