/* Evaluation tasks by id in place of the platform's tables; status A created, B started, C completed, D terminated. */
package kd.hrmp.bes.business.domain.evaltask;

import com.alibaba.fastjson.JSONObject;

import java.util.*;
import static java.util.stream.Collectors.*;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.hrmp.bes.business.domain.evaltask.dto.EvalObjectResultDto;
import kd.hrmp.bes.mservice.ResultUtils;

public class EvalTaskDomainServiceImpl {
    /**
     * Held in a static map, so every instance shares the same tasks. GetEvaluatorFunImpl builds a
     * new instance for each parameter and still sees tasks created through another instance.
     */
    private static final Map<Long, DynamicObject> TASKS = new HashMap<>();
    /**
     * Pre-incremented before use, so the first task gets id 1. Nothing lowers it, so an id is not
     * handed out again after its task is deleted.
     */
    private static long lastId;

    public Map<String, Object> createEvalTaskPerRealName(Map<String, Object> evalParam) {
        return create(evalParam, false);
    }

    public Map<String, Object> createEvalTaskPerAnonymous(Map<String, Object> evalParam) {
        return create(evalParam, true);
    }

    private Map<String, Object> create(Map<String, Object> evalParam, boolean anonymous) {
        // This is the only input check. A missing or null evaluators key gives a failure map,
        // stores nothing and uses up no id.
        if (evalParam.get("evaluators") == null) {
            return ResultUtils.getResult(false, "evaluators are required");
        }
        DynamicObject task = new DynamicObject();
        // Every key of the parameter map is copied first. Id, anonymous and status are set
        // afterwards, so they overwrite any keys of the same name that the caller sent.
        task.putAll(evalParam);
        task.set("id", ++lastId);
        task.set("anonymous", anonymous);
        task.set("status", "A");
        TASKS.put(lastId, task);
        return success(lastId);
    }

    /**
     * Throws instead of returning the result. Tasks earlier in the list that were already moved to
     * B keep that status, because changeStatus does not undo them.
     */
    public void startUpEvalTask(List<Long> ids) {
        OperationResult result = changeStatus(ids, "A", "B", null, null);
        if (!result.isSuccess()) {
            throw new IllegalStateException(result.getMessage());
        }
    }

    public void deleteEvalTaskById(List<Long> ids) {
        // An unknown id makes task() throw IllegalArgumentException. Ids before it in the list
        // have already been removed.
        ids.forEach(id -> TASKS.remove(task(id).getLong("id")));
    }

    public OperationResult terminateEvalTask(Map<Long, Object> param) {
        return changeStatus(param.keySet(), "B", "D", "terminatereason", param);
    }

    public OperationResult completedEvalTaskByOp(List<Long> ids) {
        return changeStatus(ids, "B", "C", null, null);
    }

    public OperationResult adjustTaskEndDate(Map<Long, ?> param) {
        // The status goes from B to B, so it stays the same. The call only checks that each task
        // has been started and stores the new value under enddate.
        return changeStatus(param.keySet(), "B", "B", "enddate", param);
    }

    /**
     * Walks the ids in collection order and stops at the first task whose status is not from. That
     * task gets success false and a message. Example: with from B and ids [x, y], where x is in B
     * and y is in A, x is updated and then y fails. An unknown id throws from task(). When key is
     * set, the value mapped to each id is stored under key.
     */
    private OperationResult changeStatus(Collection<Long> ids, String from, String to, String key, Map<Long, ?> values) {
        OperationResult result = new OperationResult();
        for (Long id : ids) {
            DynamicObject task = task(id);
            if (!from.equals(task.getString("status"))) {
                result.setSuccess(false);
                result.setMessage("evaluation task " + id + " is not in status " + from);
                return result;
            }
            task.set("status", to);
            if (key != null) {
                task.set(key, values.get(id));
            }
        }
        return result;
    }

    public Map<Long, List<String>> getIncompleteEvaluator(List<Long> ids) {
        Map<Long, List<String>> result = new HashMap<>();
        // Lists, for each id, the evaluator names whose entry has no score or a null one. With the
        // test's entries a (score 8), b and c, this gives [b, c]. A repeated id just writes the
        // same key again.
        ids.forEach(id -> result.put(id, evaluators(id).filter(entry -> entry.get("score") == null).map(entry -> entry.getString("evaluator")).collect(toList())));
        return result;
    }

    public List<DynamicObject> queryAuthTaskAndContentInfo() {
        return new ArrayList<>(TASKS.values());
    }

    public List<EvalObjectResultDto> queryTaslContentEvalResult(Long taskId, List<Long> contentIds) {
        // Keeps the entries whose content is requested and that have a score. getDouble turns a
        // stored 8 into 8.0.
        return evaluators(taskId).filter(entry -> contentIds.contains(entry.getLong("content")) && entry.get("score") != null)
                .map(entry -> new EvalObjectResultDto(entry.getLong("content"), entry.getLong("object"), entry.getDouble("score"))).collect(toList());
    }

    public Map<String, Object> getEvalBodys(Long evalTaskId) {
        // Groups body ids into a set for each content id. The test's entries give {1=[1, 2],
        // 2=[1]}.
        return success(evaluators(evalTaskId).collect(groupingBy(entry -> entry.getLong("content"), mapping(entry -> entry.getLong("body"), toSet()))));
    }

    public Map<String, Object> getEvaluatorsByEvalBodys(Long evalTaskId, Map<Long, Set<Long>> cont2bodys) {
        // An entry matches when its body is listed under its content. A content missing from
        // cont2bodys falls back to an empty set and matches nothing. Names are collected into a
        // set, so duplicates collapse.
        return success(evaluators(evalTaskId).filter(entry -> cont2bodys.getOrDefault(entry.getLong("content"), new HashSet<>()).contains(entry.getLong("body")))
                .map(entry -> entry.getString("evaluator")).collect(toSet()));
    }

    private Map<String, Object> success(Object resultInfo) {
        Map<String, Object> result = ResultUtils.getSucResult();
        result.put("resultInfo", resultInfo);
        return result;
    }

    private Stream<JSONObject> evaluators(Long id) {
        // Converts the task's stored evaluators array into JSONObject entries again on every call.
        // The keys read from them are content, body, object, evaluator and score.
        return task(id).getJSONArray("evaluators").toJavaList(JSONObject.class).stream();
    }

    /**
     * Every lookup by id goes through here, so an unknown id ends the caller with
     * IllegalArgumentException.
     */
    private DynamicObject task(Long id) {
        DynamicObject task = TASKS.get(id);
        if (task == null) {
            throw new IllegalArgumentException("no evaluation task " + id);
        }
        return task;
    }
}
