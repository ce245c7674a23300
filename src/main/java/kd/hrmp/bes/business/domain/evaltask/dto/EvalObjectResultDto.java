/* The score one evaluation object got under one content. */
package kd.hrmp.bes.business.domain.evaltask.dto;

public class EvalObjectResultDto {
    private Long contentId;
    private Long evalObjectId;
    private Double score;

    /**
     * The values are set only here and have no setters. The score comes from getDouble, so an
     * integer score shows up as, for example, 8.0.
     */
    public EvalObjectResultDto(Long contentId, Long evalObjectId, Double score) {
        this.contentId = contentId;
        this.evalObjectId = evalObjectId;
        this.score = score;
    }

    public Long getContentId() {
        return contentId;
    }

    public Long getEvalObjectId() {
        return evalObjectId;
    }

    public Double getScore() {
        return score;
    }
}
