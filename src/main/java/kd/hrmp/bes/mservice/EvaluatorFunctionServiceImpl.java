/*
 * Finds evaluators by passing the parameter list to a GetEvaluatorFunImpl and returning its result
 * unchanged.
 */
package kd.hrmp.bes.mservice;

import java.util.List;

import kd.hrmp.bes.business.domain.hrcsfun.GetEvaluatorFunImpl;
import kd.hrmp.bes.business.domain.hrcsfun.bo.GetEvaluatorParam;
import kd.hrmp.bes.business.domain.hrcsfun.bo.GetEvaluatorResult;
import kd.hrmp.bes.mservice.api.EvaluatorFunctionService;

public class EvaluatorFunctionServiceImpl implements EvaluatorFunctionService {

    @Override
    public GetEvaluatorResult invokeHrcsFunction(List<GetEvaluatorParam> getEvaluatorParamList)  {
        // A new instance is made on each call, so nothing carries over between invocations.
        return new GetEvaluatorFunImpl().invokeFunction(getEvaluatorParamList);
    }

}
