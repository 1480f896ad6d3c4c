/*
 * A test-type strategy: from the questions and the possible results, it picks the result that the
 * answers earn.
 */
package com.drasalin.testvida.testPool.model.Type;

import com.drasalin.testvida.testPool.model.Question;
import com.drasalin.testvida.testPool.model.Result;

import java.util.List;

public interface TestType {
    public Result getResult(List<Question> questions, List<Result> results);
}
