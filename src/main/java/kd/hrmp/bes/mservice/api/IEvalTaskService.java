/* The evaluation-task calls that the platform host makes remotely. */
package kd.hrmp.bes.mservice.api;

import java.util.*;

public interface IEvalTaskService {
    Map<String, Object> createEvalTaskPerRealName(Map<String, Object> evalParam);
    Map<String, Object> createEvalTaskPerAnonymous(Map<String, Object> evalParam);
    /**
     * The domain method throws on a wrong status. The test expects this call to answer with
     * success false instead.
     */
    Map<String, Object> startUpEvalTask(List<Long> ids);
    /**
     * Returns a result map, while the domain's delete returns nothing.
     */
    Map<String, Object> deleteEvalTask(List<Long> ids);
    Map<String, Object> terminateEvalTask(Map<Long, Object> param);
    Map<String, Object> completeEvalTask(List<Long> ids);
    Map<String, Object> adjustTaskEndDate(Map<Long, Date> param);
    /**
     * The answer is the bare map from task id to names, not wrapped under success and resultInfo.
     */
    Map<Long, List<String>> getIncompleteEvaluator(List<Long> ids);
    Map<String, Object> queryAuthTaskAndContentInfo();
    /**
     * The test expects resultInfo here to be the results as a JSON string.
     */
    Map<String, Object> queryTaslContentEvalResult(Long taskId, List<Long> contentIds);
    Map<String, Object> getEvalBodys(Long evalTaskId);
    Map<String, Object> getEvaluatorsByEvalBodys(Long evalTaskId, Map<Long, Set<Long>> cont2bodys);
}
