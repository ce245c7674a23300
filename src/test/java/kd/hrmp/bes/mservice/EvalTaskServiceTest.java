/* Calls the services as the platform host does. */
package kd.hrmp.bes.mservice;

import static java.util.Arrays.asList;
import static java.util.Collections.*;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import java.util.*;
import kd.hrmp.bes.business.domain.hrcsfun.bo.GetEvaluatorParam;
import org.junit.Test;

public class EvalTaskServiceTest {
    @Test
    public void serviceCalls() {
        EvalTaskService s = new EvalTaskService();
        // Entry a scored 8 for content 1, body 1, object 5. Entries b and c have no score.
        Map<String, Object> p = JSON.parseObject("{evaluators:[{content:1,body:1,object:5,evaluator:'a',score:8},{content:1,body:2,evaluator:'b'},{content:2,body:1,evaluator:'c'}]}");
        // Both tasks come from the same parameters: a is real-name and b is anonymous.
        Long a = (Long) s.createEvalTaskPerRealName(p).get("resultInfo"), b = (Long) s.createEvalTaskPerAnonymous(p).get("resultInfo");
        // An empty map has no evaluators, so creation fails and no task is stored.
        assertEquals("evaluators are required", s.createEvalTaskPerRealName(emptyMap()).get("message"));
        assertEquals(true, ((List<Map>) s.queryAuthTaskAndContentInfo().get("resultInfo")).get(b.intValue() - 1).get("anonymous"));
        // cont2bodys {1:[2]} matches only entry b, which has content 1 and body 2.
        GetEvaluatorParam param = JSON.parseObject("{evalTaskId:" + a + ",cont2bodys:{1:[2]}}", GetEvaluatorParam.class);
        assertEquals(asList("b"), new EvaluatorFunctionServiceImpl().invokeHrcsFunction(asList(param)).getEvaluators());
        assertEquals("[b]", s.getEvaluatorsByEvalBodys(a, param.getCont2bodys()).get("resultInfo") + "");
        assertEquals("[b, c]", s.getIncompleteEvaluator(asList(a)).get(a) + "");
        assertEquals("{1=[1, 2], 2=[1]}", s.getEvalBodys(a).get("resultInfo") + "");
        assertEquals("[{\"contentId\":1,\"evalObjectId\":5,\"score\":8.0}]", s.queryTaslContentEvalResult(a, asList(1L)).get("resultInfo"));
        // Task a is still in status A, and completing needs B.
        assertEquals(false, s.completeEvalTask(asList(a)).get("success"));
        s.startUpEvalTask(asList(a, b));
        // Task a was started just before, so starting it again fails.
        assertEquals(false, s.startUpEvalTask(asList(a)).get("success"));
        assertEquals(true, s.adjustTaskEndDate(singletonMap(a, new Date())).get("success"));
        // Id 0 is never issued because ids start at 1, so the lookup fails and the expected
        // message is sys error.
        assertEquals("sys error", s.adjustTaskEndDate(singletonMap(0L, null)).get("message"));
        assertEquals(true, s.completeEvalTask(asList(a)).get("success"));
        // Task a is now in C, and termination needs B.
        assertEquals(false, s.terminateEvalTask(singletonMap(a, "")).get("success"));
        // Task b was started at the startUpEvalTask call above, so it can go from B to D.
        assertEquals(true, s.terminateEvalTask(singletonMap(b, "")).get("success"));
        s.deleteEvalTask(asList(a));
        // Task a was deleted, so the lookup fails.
        assertEquals(false, s.queryTaslContentEvalResult(a, asList(1L)).get("success"));
    }
}
