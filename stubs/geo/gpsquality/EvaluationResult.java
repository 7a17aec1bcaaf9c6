// Stand-in for a GPS-quality SDK internal (geo.gpsquality): one GPS-quality verdict with the scores of each model.
package geo.gpsquality;

public class EvaluationResult {
    public long timestamp;
    public String text = "";
    public int finalResult;
    public int xgboostResult;
    public int svmResult;
    public int gbdtResult;

    public EvaluationResult() {
    }

    public EvaluationResult(long timestamp, String text, int finalResult) {
        this.timestamp = timestamp;
        this.text = text;
        this.finalResult = finalResult;
    }
}
