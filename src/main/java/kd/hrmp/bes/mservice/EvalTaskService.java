/*
 * Exposes evaluation-task operations as a service by handing each call to one
 * EvalTaskDomainServiceImpl and turning its output into maps. Some methods return the domain
 * result unchanged. Others turn an OperationResult or a caught exception into a map through
 * ResultUtils. The two query methods build their own map with "success", "message" and
 * "resultInfo" keys. startUpEvalTask, adjustTaskEndDate and both queries catch exceptions and
 * return a failure map, while the other methods let exceptions reach the caller.
 */
package kd.hrmp.bes.mservice;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hrmp.bes.business.domain.evaltask.EvalTaskDomainServiceImpl;
import kd.hrmp.bes.business.domain.evaltask.dto.EvalObjectResultDto;
import kd.hrmp.bes.mservice.api.IEvalTaskService;

public class EvalTaskService implements IEvalTaskService {
    private static final Log log = LogFactory.getLog(EvalTaskService.class);

    /**
     * Created once with this object and shared by every call; this class keeps no other state
     * between calls.
     */
    private final EvalTaskDomainServiceImpl evalTaskDomainService = new EvalTaskDomainServiceImpl();


    @Override
    public Map<String, Object> createEvalTaskPerRealName(Map<String, Object> evalParam) {
        return evalTaskDomainService.createEvalTaskPerRealName(evalParam);
    }

    @Override
    public Map<String, Object> createEvalTaskPerAnonymous(Map<String, Object> evalParam) {
        return evalTaskDomainService.createEvalTaskPerAnonymous(evalParam);
    }

    @Override
    public Map<String, Object> startUpEvalTask(List<Long> ids) {
        log.info("EvalTaskService.startUpEvalTask ids: {}", ids);
        try {
            evalTaskDomainService.startUpEvalTask(ids);
            return ResultUtils.getSucResult();
        } catch (Exception e) {
            log.error("EvalTaskService.startUpEvalTask error ", e);
            return ResultUtils.getResult(Boolean.FALSE, e.getMessage());
        }
    }

    @Override
    public Map<String, Object> deleteEvalTask(List<Long> ids){
        log.info("EvalTaskService.deleteEvalTask ids: {}", ids);
        evalTaskDomainService.deleteEvalTaskById(ids);
        return ResultUtils.getSucResult();
    }

    @Override
    public Map<String, Object> terminateEvalTask(Map<Long, Object> param) {
        log.info("EvalTaskService.terminateEvalTask param: {}", param);
        OperationResult operationResult = evalTaskDomainService.terminateEvalTask(param);
        log.info("EvalTaskService.completeEvalTask terminateEvalTask: {}", operationResult);
        return ResultUtils.getResult(operationResult);
    }

    @Override
    public Map<String, Object> completeEvalTask(List<Long> ids) {
        log.info("EvalTaskService.completeEvalTask ids: {}", ids);
        OperationResult operationResult = evalTaskDomainService.completedEvalTaskByOp(ids);
        log.info("EvalTaskService.completeEvalTask operationResult: {}", operationResult);
        return ResultUtils.getResult(operationResult);
    }

    @Override
    public Map<String, Object> adjustTaskEndDate(Map<Long, Date> param) {
        log.info("EvalTaskService.adjustTaskEndDate ids: {}", param);
        OperationResult operationResult;
        try {
            operationResult = evalTaskDomainService.adjustTaskEndDate(param);
        } catch (Exception e) {
            log.error("EvalTaskService.adjustTaskEndDate", e);
            return ResultUtils.getResult(Boolean.FALSE, "sys error");
        }
        log.info("EvalTaskService.adjustTaskEndDate operationResult: {}", operationResult);
        return ResultUtils.getResult(operationResult);
    }

    @Override
    public Map<Long, List<String>> getIncompleteEvaluator(List<Long> ids) {
        log.info("EvalTaskService.getIncompleteEvaluator ids: {}", ids);
        return evalTaskDomainService.getIncompleteEvaluator(ids);
    }

    @Override
    public Map<String, Object> queryAuthTaskAndContentInfo() {
        log.info("rpc queryAuthTaskAndContentInfo start");
        // Sized for the three keys set on success; on failure "resultInfo" is never added, so
        // callers must check "success" first.
        Map<String, Object> res = new HashMap<>(3);
        try {
            List<DynamicObject> authTaskInfo = evalTaskDomainService.queryAuthTaskAndContentInfo();
            res.put("success", true);
            res.put("message", null);
            // The DynamicObject list is put in as is, not serialized, unlike
            // queryTaslContentEvalResult.
            res.put("resultInfo", authTaskInfo);
        }catch (Exception e){
            log.error("EvalTaskService.queryAuthTaskAndContentInfo rpc", e);
            res.put("success", false);
            // toString gives the exception class name plus its message, not the message alone.
            res.put("message", e.toString());
        }
        return res;
    }

    @Override
    public Map<String, Object> queryTaslContentEvalResult(Long taskId, List<Long> contentIds) {
        log.info("rpc queryTaslContentEvalResult start");
        Map<String, Object> res = new HashMap<>(3);
        try {
            List<EvalObjectResultDto> evalObjectResult = evalTaskDomainService.queryTaslContentEvalResult(taskId, contentIds);
            res.put("success", true);
            res.put("message", null);
            // fastjson serializes the DTO list into a JSON string, so callers get text in
            // "resultInfo" rather than objects.
            res.put("resultInfo", JSONObject.toJSONString(evalObjectResult));
        }catch (Exception e){
            log.error("EvalTaskService.queryAuthTaskAndContentInfo rpc", e);
            res.put("success", false);
            res.put("message", e.toString());
        }
        return res;
    }

    @Override
    public Map<String, Object> getEvalBodys(Long evalTaskId) {
        return this.evalTaskDomainService.getEvalBodys(evalTaskId);
    }
    @Override
    public Map<String, Object> getEvaluatorsByEvalBodys(Long evalTaskId, Map<Long, Set<Long>> cont2bodys) {
        return this.evalTaskDomainService.getEvaluatorsByEvalBodys(evalTaskId, cont2bodys);
    }
}
