/*
 * Rates the quality of the current GPS fix on a 0–100 scale from the sky layout of the satellites
 * and the motion between two recent locations. The caller sets referenceTime, feeds fixes to
 * addLocation, and feeds satellite snapshots to onGpsStatusChanged. A snapshot within 3 s of
 * referenceTime runs evaluateSatellites, which filters and deduplicates satellites, builds eight
 * geometry and SNR features plus three motion features, and scores them with an RBF SVM, a GBDT
 * and a one-layer network whose outputs go to the xgboost trees. The scores are written into the
 * shared EvaluationResult returned by getResult, with -200 in every score when evaluation throws.
 */
package geo.gpsquality;

import android.location.GpsSatellite;
import android.location.Location;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds mutable per-instance state (the two stored fixes, the latest snapshot, the evaluating flag
 * and the result), so each instance tracks one location stream.
 */
public class GpsEvaluateCore {

    /**
     * Each tree is a list of double[] nodes laid out as {feature index, left child index, right
     * child index, threshold, leaf value}; node 0 is the root and a node whose two child indices
     * are equal is a leaf.
     */
    public ArrayList<ArrayList> gbdtTrees;  // GBDT模型种各个弱分类器
    /**
     * Same node layout as gbdtTrees, but the feature indices refer to the 8 outputs of
     * runNeuralNetwork, not to the 11 raw features.
     */
    public ArrayList<ArrayList> xgboostTrees; // xgboost模型种各个弱分类器
    /**
     * Each vector is compared with the 7 standardised features in predictSvm, so it needs at least
     * 7 entries, and the list needs at least as many vectors as svmCoefficients has entries.
     */
    public ArrayList<double[]> svmSupportVectors; // svm模型中支撑向量
    /**
     * Its size sets how many support vectors predictSvm reads; the constructor leaves it empty.
     */
    public ArrayList<Double> svmCoefficients; // svm模型中支撑向量对应系数
    public double[] initialWeights; // 权重参数
    
    private static final String TAG = "GpsEvaluateCore";
    // 上一次发生定位的时间
    private long lastLocationTime;
    /**
     * 1 while evaluateSatellites is running, which makes addLocation ignore new fixes; reset()
     * sets it back to 0.
     */
    private int evaluating;
    /**
     * Stays 0 until setReferenceTime is called, and onGpsStatusChanged ignores snapshots while it
     * is 0; volatile because it is written by the setter and read during evaluation.
     */
    private volatile long referenceTime;
    /**
     * Created once in the constructor and overwritten in place by each evaluation, so callers of
     * getResult see later updates through the same object.
     */
    private EvaluationResult result;
    private final double threshold;
    private double[] buffer;
    /**
     * Hull area from the last evaluation, or 0 when the satellites were too few, collinear or
     * spread over too small an area.
     */
    private double lastVolume;
    
    private GpsSatelliteInfo satelliteStatus;
    
    private int sampleCount;
    // 用于做差分的两个位置
    private List<Location> locations;
    
    // 三点的转向
    enum Orientation {
        CLOCKWISE, COUNTER_CLOCKWISE, COLLINEAR;
    }
    
    /**
     * Clears the stored fixes and the timing state but keeps the models and the last result; it
     * also clears the evaluating flag, so calling it mid-evaluation re-opens addLocation.
     */
    public void reset() {
        DebugLog.debug("GpsEvaluateCore", "GpsEvaluateCore init");
        this.sampleCount = 0;
        this.lastLocationTime = 0;
        this.evaluating = 0;
        if (this.locations == null) {
            this.locations = new ArrayList<Location>();
        } else {
            this.locations.clear();
        }
    }
    
    /**
     * The four model lists start empty and must be filled before the scores mean anything; reset()
     * runs here to create the location list.
     */
    public GpsEvaluateCore() {
        this.sampleCount = 0;
        this.buffer = new double[5];
        this.lastVolume = 0;
        this.lastLocationTime = 0;
        this.evaluating = 0;
        
        this.threshold = 0.0004;
        
        // 初始化权重参数
        this.initialWeights = new double[] { 0.3333470303827873, 0.3457499980926514, 0.011216915978749723,
            0.273631174379485, -1.0, 1.057893689322965, 0.7155849933176751, 0.12245620275425685, 0.0245361328125,
            0.8724636815514728, 31.02058847860425 };
        // 用于存储模型
        this.svmSupportVectors = new ArrayList<double[]>();
        this.svmCoefficients = new ArrayList<Double>();
        this.gbdtTrees = new ArrayList<ArrayList>();
        this.xgboostTrees = new ArrayList<ArrayList>();
        this.reset();
        this.result = new EvaluationResult();
        
    }
    
    public EvaluationResult getResult() {
        return this.result;
    }
    
    /**
     * Averages every element except the last; for a 4-element array it sums elements 0 to 2 and
     * divides by 3, and for a 1-element array it divides 0 by 0 and gives NaN coordinates.
     */
    private GeoPoint2 averagePoint(final GeoPoint2[] pointArr) {
        int pointSize = pointArr.length - 1;
        GeoPoint2 point = new GeoPoint2();
        double totalX = 0;
        double totalY = 0;
        for (int i = 0; i < pointSize; i++) {
            totalX = totalX + pointArr[i].getX();
            totalY = totalY + pointArr[i].getY();
        }
        point.setX(totalX / pointSize);
        point.setY(totalY / pointSize);
        return point;
    }
    
    /**
     * Logistic function: 0 maps to 0.5, large positive x tends to 1, large negative x tends to 0.
     */
    private double sigmoid(double x) {
        return 1. / (1 + Math.pow(Math.E, -x));
    }
    
    // 计算均值和方差
    private double[] meanAndVariance(List<Double> data) {
        // Returns {mean, sample variance} with an n−1 divisor; callers only reach here once at
        // least three non-collinear points passed, so n−1 is never 0 in this class.
        double sum = 0;
        int n = data.size();
        for (double num : data) {
            sum += num;
        }
        double mean = sum / ((double) n);
        double variance = 0;
        for (double num : data) {
            variance += Math.pow((num - mean), 2);
        }
        variance = variance / (n - 1);
        return new double[] { mean, variance };
    }
    
    public void onGpsStatusChanged(GpsSatelliteInfo satelliteInfo) {
        
        if (satelliteInfo == null) {
            return;
        }
        if (this.referenceTime == 0) {
            return;
        }
        
        DebugLog.info(TAG, "gpsStatusChangedoncall");
        // 获取到的卫星数据已取到最新，开始分析位置
        if (Math.abs(this.referenceTime - satelliteInfo.getTimestamp()) < 2999) {
            this.satelliteStatus = satelliteInfo;
            DebugLog.info(TAG, "gpsStatusChangedsuccess");
            this.evaluateSatellites();
        }
        
    }
    
    // 计算移动角度(d_angle)
    private double computeAngleDifference() {
        
        // Mean of the two bearings, converted from degrees to radians by π/180.
        double curAngle = (this.locations.get(0).getBearing() + this.locations.get(1).getBearing()) / 2.0F
            * 0.017453292519943295;
        // c and b are the colatitudes of fix 1 and fix 0, and A is their longitude difference,
        // forming the spherical triangle pole–fix0–fix1.
        double c = (90.0 - this.locations.get(1).getLatitude()) / 180.0 * Math.PI;
        double b = (90.0 - this.locations.get(0).getLatitude()) / 180.0 * Math.PI;
        double A = (this.locations.get(1).getLongitude() - this.locations.get(0).getLongitude()) / 180.0 * Math.PI;
        // 利用球面三角定理
        double cosc = Math.cos(c) * Math.cos(b) + Math.sin(c) * Math.sin(b) * Math.cos(A);
        // cosc is the cosine of the arc between the fixes (spherical law of cosines); clamping it
        // at 1 keeps the square root below from going negative through rounding.
        cosc = cosc > 1 ? 1 : cosc;
        double sinc = Math.sqrt(1 - cosc * cosc);
        if (sinc < 0.000000001) {
            sinc = 0;
        } else {
            // By the spherical law of sines this is the sine of the course angle at fix 0 toward
            // fix 1; when the fixes coincide the arc's sine is near 0, so it is set to 0 instead
            // of dividing.
            sinc = Math.sin(c) * Math.sin(A) / sinc;
        }
        // Compares only absolute sines, so a mean bearing of 30° against a course of 150° gives
        // |0.5−0.5| = 0 and a result of 0°; a bearing of 90° along a due-east course also gives
        // 0°.
        sinc = Math.abs(Math.abs(Math.sin(curAngle)) - Math.abs(sinc));
        sinc = sinc > 1 ? 1 : sinc;
        return Math.asin(sinc) * 180 / Math.PI;
    }
    
    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }
    
    /**
     * Maps inputData[1] (mean SNR divided by 100) back to raw SNR d, then scores it in two linear
     * pieces: d = 10 gives round(36) = 36, d = 25 gives 90, and d = 100 gives 9·75/75 + 91 = 100.
     */
    int scoreLinear(double[] inputData) {
        // 计算得到初始分数
        int v = 0;
        double d = inputData[1] * 100.;
        if (d <= 25) {
            v = (int) (Math.round(d * 90 / 25));
            
        } else {
            v = (int) (Math.round((d - 25) * 9 / 75 + 91));
        }
        
        return v;
    }
    
    // 遍历各棵树累加叶子值并映射为分数
    // 传入数据为特征值
    int predictXgboost(double[] inputData) {
        // Walks each tree from the root, going left when the feature value is ≤ the node
        // threshold, until a leaf, then adds up the leaf values as a log-odds sum.
        double res = 0;
        
        int t = 0;
        
        for (t = 0; t < this.xgboostTrees.size(); t++) {
            ArrayList tree = this.xgboostTrees.get(t);
            int index = 0;
            double[] node = (double[]) tree.get(index);
            while (node[1] != node[2]) {
                if (inputData[(int) node[0]] <= node[3]) {
                    index = (int) (node[1]);
                } else {
                    index = (int) (node[2]);
                }
                node = (double[]) tree.get(index);
            }
            res = res + node[4];
        }
        // Turns the summed leaf values into a percentage with the logistic function; a sum of 0
        // gives prob = 50.
        double prob = 100. / (1 + Math.exp(-res));
        
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "xgboosttree score=" + res + ", proble=" + prob);
        }
        int tnum = 0;
        // Piecewise stretch: prob 0–35 maps to 0–70, 35–45 to 71–90, and above 45 to 91–100; e.g.
        // prob 40 gives 5·19/10 + 71 = 80.5, rounded to 81, and prob 50 gives 91.82, rounded to
        // 92.
        if (prob <= 35) {
            tnum = (int) (Math.round((prob) * 70 / 35));
        }
        
        if (prob > 35 && prob <= 45) {
            tnum = (int) (Math.round((prob - 35) * 19 / 10 + 71));
        }
        if (prob > 45) {
            tnum = (int) (Math.round((prob - 45) * 9 / 55 + 91));
        }
        
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "xgboosttree result=" + tnum);
        }
        return tnum;
    }
    
    // 遍历各棵树累加叶子值并映射为分数
    int predictGbdt(double[] inputData) {
        // Same tree walk as predictXgboost; lr scales every leaf and is 1.0, so the leaf values
        // are summed unchanged.
        double res = 0;
        double lr = 1.0;
        int t = 0;
        
        for (t = 0; t < this.gbdtTrees.size(); t++) {
            ArrayList tree = this.gbdtTrees.get(t);
            int index = 0;
            double[] node = (double[]) tree.get(index);
            while (node[1] != node[2]) {
                if (inputData[(int) node[0]] <= node[3]) {
                    index = (int) (node[1]);
                } else {
                    index = (int) (node[2]);
                }
                node = (double[]) tree.get(index);
            }
            res = res + lr * node[4];
        }
        double prob = 100. / (1 + Math.exp(-res));
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "gbdttree score=" + res + ", proble=" + prob);
        }
        int tnum = 0;
        // Breakpoints differ from the xgboost mapping: prob 0–30 maps to 0–70, 30–40 to 71–90, and
        // above 40 to 91–100; a sum of 0 gives prob 50, then 10·9/60 + 91 = 92.5, rounded to 93.
        if (prob <= 30) {
            tnum = (int) (Math.round((prob) * 70 / 30));
        }
        if (prob > 30 && prob <= 40) {
            tnum = (int) (Math.round((prob - 30) * 19 / 10 + 71));
        }
        if (prob > 40) {
            tnum = (int) (Math.round((prob - 40) * 9 / 60 + 91));
        }
        
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "gbdttree result=" + tnum);
        }
        return tnum;
    }
    
    /**
     * Reads only the first 7 of the 11 features (the polygon features up to mean elevation) and
     * standardises each with a fixed per-feature offset and scale.
     */
    int predictSvm(final double[] characteristicsIn) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "guassianSVM characteristicsIn=" + Arrays.toString(characteristicsIn));
        }
        double[] tmp_characteristics = { 0.140446028843391, 0.26219377108616, 0.0459421757899988, 0.967161079798273,
            1.96069120929326, 0.694906967053764, 1.10254085324902 };
        double[] sigma_tmp = { 0.019839330956788, 0.015563920080105, 0.018796326363538, 0.082555065757376,
            0.068389701429234, 0.032955062699198, 1.283756139472616 };
        double[] tmp_X = new double[tmp_characteristics.length];
        for (int i = 0; i < tmp_characteristics.length; i++) {
            tmp_X[i] = (characteristicsIn[i] - tmp_characteristics[i]) / sigma_tmp[i];
        }
        
        double sum = 0;
        // Gaussian kernel with gamma 1: each support vector adds coefficient·exp(−squared
        // distance); with no coefficients loaded the sum stays 0.
        for (int k = 0; k < this.svmCoefficients.size(); k++) {
            double temp = 0;
            for (int i = 0; i < tmp_characteristics.length; i++) {
                temp += Math.pow((tmp_X[i] - this.svmSupportVectors.get(k)[i]), 2);
            }
            // Use the formula e^(-gamma * <curr_point-other_point>^2)
            temp = (-1.0) * temp;
            temp = Math.exp(temp);
            sum += this.svmCoefficients.get(k) * temp;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "guassianSVM sign=" + sum);
        }
        int res = 0;
        // Rescales the decision value linearly and clamps it to 0–100: a sum of −10.4735 gives 0,
        // a sum of 0 gives about 99.4, rounded to 99, and anything above about 0.06 is clamped to
        // 100.
        res = (int) Math.round((sum - (-10.47352985411967)) * 100.0 / 10.534955913193361);
        if (res < 0) {
            res = 0;
        } else if (res > 100) {
            res = 100;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "guassianSVM result=" + res);
        }
        return res;
    }
    
    // 利用叉积判断是否共线
    private boolean allCollinear(List<GeoPoint2> list) {
        // Tests every point against the line through the first two; points are deduplicated before
        // this, so those two differ unless the list has fewer than 2 points, which counts as
        // collinear.
        if (list.size() < 2) {
            return true;
        }
        GeoPoint2 first = list.get(0);
        GeoPoint2 second = list.get(1);
        for (int i = 2; i < list.size(); i++) {
            GeoPoint2 third = list.get(i);
            if (this.orientation(first, second, third) != Orientation.COLLINEAR) {
                return false;
            }
        }
        return true;
    }
    
    // 利用叉积判断两个边的方向
    private Orientation orientation(GeoPoint2 p1, GeoPoint2 p2, GeoPoint2 p3) {
        // p1p2与p1p3两个向量的叉积
        double pointByPoint = (p2.x - p1.x) * (p3.y - p1.y) - (p2.y - p1.y) * (p3.x - p1.x);
        
        // The sign of the z-component of (p2−p1)×(p3−p1) picks the turn; only an exact 0.0 counts
        // as collinear, so floating-point noise makes near-collinear points non-collinear.
        if (pointByPoint > 0) {
            return Orientation.COUNTER_CLOCKWISE;
        } else if (pointByPoint < 0) {
            return Orientation.CLOCKWISE;
        } else {
            return Orientation.COLLINEAR;
        }
    }
    
    /**
     * 点是否在列表中
     *
     * @param list
     * @param point
     * @return
     */
    private boolean containsPoint(List<GeoPoint2> list, GeoPoint2 point) {
        // Matches only exact coordinate equality, so points that differ by rounding are kept as
        // separate points.
        for (GeoPoint2 p : list) {
            if (p.getX() == point.getX() && p.getY() == point.getY()) {
                return true;
            }
        }
        return false;
    }
    
    // 计算卫星分布面积和其他特征
    private double[] computePolygonFeatures(ArrayList<GpsSatellite> satelliteList) {
        // Defaults are returned when there are fewer than 4 satellites or the hull is too small;
        // -2 for the winding value sits outside windingAngleScore's −1/0/1 range.
        double volumeEnum = 0;
        int satelliteEnum = satelliteList.size();
        // 当卫星个数大于等于4时进行计算
        double meanSNR = 0;
        double varianceSNR = 1;
        double meanDistance = 1;
        double d_angle_enum = -2;
        double entropyEnum = 1;
        double meanAltitude = 0;
        double varianceAltitude = 1;
        if (satelliteEnum >= 4) {
            GeoPoint2 inputPoint;
            double snr, azimuth, elevation;
            GpsSatellite gpsSatellite;
            List<Double> SNR_ENUM = new ArrayList<Double>();
            List<GeoPoint2> pointEnum = new ArrayList<GeoPoint2>();
            List<Double> angleEnum = new ArrayList<Double>();
            for (int i = 0; i < satelliteEnum; i++) {
                
                inputPoint = new GeoPoint2();
                
                gpsSatellite = satelliteList.get(i);
                // 卫星高度角（degree to radian）
                elevation = gpsSatellite.getElevation() / 180 * Math.PI;
                // 卫星方位角
                azimuth = gpsSatellite.getAzimuth() / 180 * Math.PI;
                // 信噪比
                snr = gpsSatellite.getSnr() / 100;
                
                // Sky-plot projection: radius 0 at the zenith (90° elevation) and 1 at the
                // horizon, at the satellite's azimuth; e.g. 45° elevation at 90° azimuth gives
                // about (0, 0.5).
                double tmpdistance = (Math.PI / 2 - elevation) / (Math.PI / 2);
                inputPoint.setX(tmpdistance * Math.cos(azimuth));
                inputPoint.setY(tmpdistance * Math.sin(azimuth));
                // After dividing by 100 this drops raw SNR below 0.01; the point is built before
                // the check but discarded.
                if (snr < 0.0001) {
                    continue;
                }
                // Two satellites at the same projected spot would add a zero-length hull edge, so
                // only the first one is kept.
                if (this.containsPoint(pointEnum, inputPoint)) {
                    continue;
                }
                SNR_ENUM.add(snr);
                pointEnum.add(inputPoint);
                angleEnum.add(elevation);
                
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(TAG,
                        String.format(Locale.ENGLISH, "satellitePro (x,y)=(%.4f,%.4f)", inputPoint.getX(), inputPoint.getY()));
                }
            }
            
            // 检查点是否共线，如共线则返回0
            if (this.allCollinear(pointEnum)) {
                // Collinear points enclose no area, so area stays 0 and every other feature keeps
                // its default.
                volumeEnum = 0;
            } else {
                // 求凸包
                ConvexHull ch = new ConvexHull(pointEnum);
                // The hull array is read by averagePoint, entropy and windingAngleScore, which
                // skip its last element.
                GeoPoint2[] convexHullPoint = ch.convexHull();
                // 求凸多边形面积
                volumeEnum = PolygonUtil.polygonArea(convexHullPoint);
                // Area at or below 1e-5 is treated as degenerate, and the other features are left
                // at their defaults.
                if (volumeEnum > 0.00001 && convexHullPoint != null) {
                    // 判断天顶是否在凸包内
                    d_angle_enum = this.windingAngleScore(convexHullPoint);
                    // 计算中心坐标
                    GeoPoint2 centerPoint = this.averagePoint(convexHullPoint);
                    // 计算熵
                    entropyEnum = this.entropy(centerPoint, convexHullPoint);
                    // 距离中心位置
                    meanDistance = Math.sqrt(centerPoint.getX() * centerPoint.getX() + centerPoint.getY()
                        * centerPoint.getY());
                    // 计算均值和方差
                    double meanVar[] = this.meanAndVariance(SNR_ENUM);
                    // SNR statistics use every deduplicated satellite, not only the hull vertices,
                    // and elevation statistics are in radians.
                    meanSNR = meanVar[0];
                    varianceSNR = meanVar[1];
                    double meanVar2[] = this.meanAndVariance(angleEnum);
                    meanAltitude = meanVar2[0];
                    varianceAltitude = meanVar2[1];
                } else {
                    volumeEnum = 0;
                }
                
            }
        }
        
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "volumeEnum:" + volumeEnum + ",satelliteEnum:" + satelliteEnum);
        }
        return new double[] { volumeEnum, meanSNR, varianceSNR, meanDistance, d_angle_enum, entropyEnum, meanAltitude,
            varianceAltitude };
    }
    
    // 以绕角判断原点是否在凸包内：1为在内，-1为在外，0为异常
    private int windingAngleScore(final GeoPoint2[] arrP) {
        
        // Sums the signed angles each hull edge subtends at the origin (the zenith); a vertex at
        // exactly the origin makes the angle NaN, and then the result is 0.
        double So = 0;
        double curspin = 0;
        double sp_curspin = 1;
        for (int i = 0; i < arrP.length - 1; i++) {
            GeoPoint2 pnt_To_Polygon = arrP[i + 1];
            double cosval = (pnt_To_Polygon.getX() * arrP[i].getX() + pnt_To_Polygon.getY() * arrP[i].getY())
                / (Math.sqrt(pnt_To_Polygon.getX() * pnt_To_Polygon.getX() + pnt_To_Polygon.getY()
                    * pnt_To_Polygon.getY()) * Math
                    .sqrt(arrP[i].getX() * arrP[i].getX() + arrP[i].getY() * arrP[i].getY()));
            
            // Clamping keeps acos defined when rounding pushes the cosine just outside [−1, 1].
            cosval = cosval > 1 ? 1 : cosval;
            cosval = cosval < -1 ? -1 : cosval;
            double alpha = Math.acos(cosval);
            
            // The sign of the cross product of consecutive vertices says which way the edge turns
            // around the origin.
            sp_curspin = ((arrP[i].getX() * pnt_To_Polygon.getY() - pnt_To_Polygon.getX() * arrP[i].getY()) > 0) ? 1
                : -1;
            curspin = alpha * 180 / Math.PI;
            So += sp_curspin * curspin;
            
        }
        
        // A sum strictly between the two tolerances is neither a full turn nor none, and is only
        // logged.
        if ((So >= (0.00001)) && (So <= (359.99999))) {
            DebugLog.debug(TAG, "poininploygon:poininploygon_erro");
        }
        
        // A sum ≥ 359.99999 gives 1, a sum ≤ 0.00001 gives −1, which includes negative sums such
        // as −360, and anything else gives 0.
        return (So >= (359.99999)) ? 1 : ((So <= (0.00001) ? -1 : 0));
    }
    
    // 计算各点到中心距离分布的熵
    private double entropy(GeoPoint2 pnt_O, final GeoPoint2[] pntArr) {
        // Shannon entropy (natural log) of the share each vertex's distance to the centre has in
        // the total; three equal distances give ln 3 ≈ 1.099.
        List<Double> distance = new ArrayList<Double>();
        List<Double> proba = new ArrayList<Double>();
        double total = 0, entropy = 0;
        for (int i = 0; i < pntArr.length - 1; i++) {
            double currentDistance = Math.sqrt((pntArr[i].getX() - pnt_O.getX()) * (pntArr[i].getX() - pnt_O.getX())
                + (pntArr[i].getY() - pnt_O.getY()) * (pntArr[i].getY() - pnt_O.getY()));
            distance.add(currentDistance);
            total += currentDistance;
        }
        // 求得比率
        for (Double dist : distance) {
            proba.add(dist / total);
        }
        
        for (Double prob : proba) {
            entropy -= prob * Math.log(prob);
        }
        return entropy;
    }
    
    /**
     * Keeps at most two fixes that are more than 900 ms apart; with no stored fix, the first call
     * after construction or reset sees a gap over 1999 ms and resets, which does no harm to the
     * empty list.
     */
    public void addLocation(final Location newLocation) {
        // 事件触发时间
        long eventTime = newLocation.getTime();
        // 两次事件处理间隔大于2s
        if (eventTime - this.lastLocationTime > 1999) {
            // A gap of more than 1999 ms since the last stored fix discards both, so the two
            // stored fixes are always 901–1999 ms apart.
            this.reset();
        }
        // 评估的过程中不接受Location事件
        if (this.evaluating == 0) {
            // 若未保存位置信息
            if (this.locations.size() == 0) {
                // Updating lastLocationTime here makes the size-1 check below see a 0 ms gap, so
                // the same fix is never stored twice in one call.
                this.locations.add(newLocation);
                this.lastLocationTime = eventTime;
            }
            // 若已保存一个位置信息
            if (this.locations.size() == 1 && eventTime - this.lastLocationTime > 900) {
                // Example: fixes at T, T+500 and T+1000 ms keep T and T+1000, and the T+500 fix is
                // ignored.
                this.locations.add(newLocation);
                this.lastLocationTime = eventTime;
            }
            // 若已保存两个位置信息
            if (this.locations.size() == 2 && eventTime - this.lastLocationTime > 900) {
                // Sliding window: the older fix is dropped so the list always holds the previous
                // and the newest fix, in time order.
                this.locations.remove(0);
                this.locations.add(newLocation);
                this.lastLocationTime = eventTime;
            }
        }
    }
    
    // 获取了卫星位置
    private void evaluateSatellites() {
        // Runs only from onGpsStatusChanged; it needs at least 4 satellites left after filtering
        // and deduplication, otherwise it returns and leaves the previous result untouched.
        try {
            if (this.satelliteStatus == null) {
                return;
            }
            
            ArrayList<GpsSatellite> satellites = this.satelliteStatus.getSatellites();
            ArrayList<GpsSatellite> satellite_list = new ArrayList<GpsSatellite>();
            GpsSatellite satellite;
            // Only the first getUsedCount() entries of the satellite list are read.
            if (this.satelliteStatus.getUsedCount() == 0) {
                return;
            }
            
            Map<String, GpsSatellite> Azimuth_Elevation = new HashMap<String, GpsSatellite>();
            String key;
            for (int i = 0; i < this.satelliteStatus.getUsedCount(); i++) {
                satellite = satellites.get(i);
                
                // Drops satellites with no usable SNR and those with PRN outside 1–64.
                if (satellite.getSnr() <= 0.01 || satellite.getPrn() < 1 || satellite.getPrn() > 64) {
                    continue;
                }
                // Satellites reported at the same elevation and azimuth share a key, and the one
                // with the higher SNR wins.
                key = satellite.getElevation() + "," + satellite.getAzimuth();
                if (!Azimuth_Elevation.containsKey(key)) {
                    Azimuth_Elevation.put(key, satellite);
                } else {
                    if (satellite.getSnr() > Azimuth_Elevation.get(key).getSnr()) {
                        Azimuth_Elevation.put(key, satellite);
                    }
                }
            }
            
            for (Map.Entry<String, GpsSatellite> entry : Azimuth_Elevation.entrySet()) {
                satellite_list.add(entry.getValue());
            }
            
            // The hull needs at least 4 distinct directions; 3 or fewer means no update.
            if (Azimuth_Elevation.size() <= 3) {
                return;
            }
            
            evaluating = 1;
            // Stored fixes more than about 3 s away from the snapshot are dropped, so the
            // zero-motion branch below is used.
            if (Math.abs(this.satelliteStatus.getTimestamp() - this.lastLocationTime) > 2999) {
                this.reset();
            }
            // 计算卫星影响因子
            double[] polygonFeatures = this.computePolygonFeatures(satellite_list);
            // The polygon features take slots 0–7 and the motion features slots 8–10 of the
            // 11-value vector every model expects.
            this.lastVolume = polygonFeatures[0];
            
            double xgboostResult = 0;
            double gbdtResult = 0;
            double svmResult = 0;
            if (this.locations.size() < 2) {
                // 位置不足两个，无法计算方向特征，以0填充
                double[] characteristics = {0, 0, 0};
                // Without two fixes the three motion features are 0, but the vector keeps its 11
                // slots so the network weights line up.
                double[] realCharacteristics = new double[polygonFeatures.length + characteristics.length];
                
                System.arraycopy(polygonFeatures, 0, realCharacteristics, 0, polygonFeatures.length);
                System.arraycopy(characteristics, 0, realCharacteristics, +polygonFeatures.length,
                    characteristics.length);
                
                svmResult = this.predictSvm(realCharacteristics);
                gbdtResult = this.predictGbdt(realCharacteristics);
                // 此处采用神经网络，直接进行预测
                double[] outputFeatures = this.runNeuralNetwork(realCharacteristics);
                // The xgboost trees score the 8 sigmoid outputs of the network, not the raw
                // features.
                xgboostResult = this.predictXgboost(outputFeatures);
                
                this.scoreLinear(realCharacteristics);
                
            } else {
                // 正常的评估过程,第二次之后的全部放在这个范围内
                
                // 获取方位角特征
                double[] characteristics = this.computeDirectionFeatures();
                double[] realCharacteristics = new double[polygonFeatures.length + characteristics.length];
                
                System.arraycopy(polygonFeatures, 0, realCharacteristics, 0, polygonFeatures.length);
                System.arraycopy(characteristics, 0, realCharacteristics, +polygonFeatures.length,
                    characteristics.length);
                
                svmResult = this.predictSvm(realCharacteristics);
                gbdtResult = this.predictGbdt(realCharacteristics);
                // 此处采用神经网络，直接进行预测
                double[] outputFeatures = this.runNeuralNetwork(realCharacteristics);
                xgboostResult = this.predictXgboost(outputFeatures);
                
                this.scoreLinear(realCharacteristics);
            }
            // 记录结果
            this.result.timestamp = this.satelliteStatus.getTimestamp();
            // The xgboost score is also used as the final result and as the text.
            this.result.xgboostResult = (int) xgboostResult;
            this.result.svmResult = (int) svmResult;
            this.result.gbdtResult = (int) gbdtResult;
            this.result.finalResult = (int) xgboostResult;
            
            long delta = Math.abs(this.satelliteStatus.getTimestamp() - this.referenceTime);
            String text = "";
            if (delta < 2999) {
                this.result.text = "" + this.result.xgboostResult;
            } else {
                this.result.text = "" + this.result.xgboostResult;
            }
            
            if (this.satelliteStatus.getSatellites().isEmpty() == false) {
                for (int m = 0; m < this.satelliteStatus.getSatellites().size(); m++) {
                    GpsSatellite g = this.satelliteStatus.getSatellites().get(m);
                    text += g.getPrn() + "," + g.getSnr() + "," + g.getElevation() + "," + g.getAzimuth() + "&";
                }
                String data = this.result.xgboostResult + "|" + this.satelliteStatus.getTotalCount() + ","
                    + this.satelliteStatus.getUsedCount() + "|" + text + "|";
                
            }
            evaluating = 0;
        } catch (Throwable t) {
            // Any Throwable clears the stored fixes and the evaluating flag, then marks every
            // score with -200 so callers can tell a failed run from a real score.
            this.reset();
            this.result.timestamp = this.satelliteStatus.getTimestamp();
            this.result.xgboostResult = -200;
            this.result.finalResult = -200;
            this.result.gbdtResult = -200;
            this.result.svmResult = -200;
            this.result.text = "-200";
            return;
        }
    }
    
    // 计算两次定位的高度差、距离与速度之差以及方向偏差
    private double[] computeDirectionFeatures() {
        // Mean of the two reported speeds in m/s.
        double averageSpeed = (this.locations.get(0).getSpeed() + this.locations.get(1).getSpeed()) / 2;
        
        double altitudesDist = Math.abs(this.locations.get(1).getAltitude() - this.locations.get(0).getAltitude());
        
        double d_angle = this.computeAngleDifference();
        
        double x1, y1, x2, y2, csc, r;
        x1 = (this.locations.get(0).getLongitude()) / 180 * Math.PI;
        x2 = (this.locations.get(1).getLongitude()) / 180 * Math.PI;
        y1 = (this.locations.get(0).getLatitude()) / 180 * Math.PI;
        y2 = (this.locations.get(1).getLatitude()) / 180 * Math.PI;
        // Spherical law of cosines for the central angle between the fixes, with longitude as x
        // and latitude as y in radians.
        csc = Math.sin(y1) * Math.sin(y2) + Math.cos(y1) * Math.cos(y2) * Math.cos(x1 - x2);
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG,
                "evaluatedirection:cosc" + Double.toString(x1) + "," + Double.toString(x2) + "," + Double.toString(y1)
                    + "," + Double.toString(y2) + "," + Double.toString(csc));
        }
        // Clamping keeps acos defined when rounding pushes the cosine past ±1, e.g. for identical
        // fixes.
        csc = csc > 1 ? 1 : csc;
        csc = csc < -1 ? -1 : csc;
        r = 6371000;
        csc = Math.acos(csc);
        // Great-circle distance in metres, using a mean Earth radius of 6371 km.
        double distance = r * csc;
        
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "evaluatedirection:S:" + Double.toString(distance) + "," + Double.toString(locations.get(0).getSpeed()) + "," + Double.toString(locations.get(1).getSpeed()) + "," + Double.toString(averageSpeed));
        }
        
        
        // Metres moved minus mean m/s; because stored fixes are 901–1999 ms apart, steady motion
        // keeps this near 0, e.g. 10 m moved at speeds 9 and 11 gives 0.
        double[] data_out = {altitudesDist, Math.abs(distance - averageSpeed), d_angle};
        
        
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "evaluatedirection:" + Double.toString(this.locations.get(0).getLatitude()) + "," +
                    Double.toString(this.locations.get(0).getLongitude()) + "," + Double.toString(locations.get(0).getBearing())+ "," +Double.toString(this.locations.get(1).getLatitude()) + "," +
                            Double.toString(this.locations.get(1).getLongitude()) + "," + Double.toString(locations.get(1).getBearing()) );
        }
        
        if (DebugLog.isEnabled()) {
            double logMyaccuracy = Math.round(locations.get(1).getAccuracy() * 100F) / 100D;
            double logMydoubleAltitude = Math.round(locations.get(1).getAltitude() * 100D) / 100D;
            double logSpeed = Math.round(locations.get(1).getSpeed() * 100F) / 100D;
            double logLocationBearing = Math.round(locations.get(1).getBearing() * 100F) / 100D;
            double logPres = Math.round(0 * 100F) / 100D;
            double logTempture = Math.round(0 * 100F) / 100D;
            
            DebugLog.debug(TAG, "imei|SISYL|" + DateFormat.format("yyyy-MM-dd kk:mm:ss", locations.get(1).getTime()) + "|"
                    + locations.get(1).getLatitude() + "," + locations.get(1).getLongitude() + "|"
                            + String.valueOf(logMydoubleAltitude) + ","
                    + logMyaccuracy + "," + logLocationBearing + "," + logSpeed + "," + locations.get(1).getTime() + "|" + logPres + ","
                            + logTempture + "|");
        }
        
        return data_out;
    }
    
    /**
     * One dense layer: the 11 features are scaled to unit length, multiplied by an 11×8 weight
     * matrix, offset by 8 biases, and passed through a sigmoid, giving 8 values in (0, 1).
     */
    private double[] runNeuralNetwork(double[] inData) {
        
        double[][] wight1 = new double[11][8];
        wight1[0] = new double[] { -2.85226102e-01, -1.86197122e+00, -5.75074505e-01, 4.60370685e-01, 6.30194966e-01,
            1.16773320e+00, -1.82581130e+00, -2.70136304e+00 };
        wight1[1] = new double[] { 3.93639879e+00, -3.07170076e+00, -2.29339126e+00, 2.01605960e-01, 9.01094341e-01,
            -1.63004984e+00, 2.81083092e+00, -1.44497137e-01 };
        wight1[2] = new double[] { -2.81030995e+00, 2.42831652e+00, -7.54134277e-01, -5.93459395e-01, -1.05815924e+00,
            -2.02377230e-01, -7.23360907e-02, 8.26718465e-01 };
        wight1[3] = new double[] { -1.64150135e-01, 7.74847825e-01, -2.00980031e+00, 3.27874471e+00, -7.28825401e-01,
            8.07956705e-01, -2.57046615e-01, 3.93501559e-01 };
        wight1[4] = new double[] { -6.25716942e-01, 2.19033003e+00, -7.25308690e-01, -2.57369783e+00, -1.91968388e+00,
            3.49895657e+00, 1.24959616e+00, 1.59808846e+00 };
        wight1[5] = new double[] { 2.44255789e+00, 1.26020136e+00, 1.88079324e-01, -2.40846400e+00, 2.85946186e+00,
            4.70622836e+00, -2.47327884e+00, 2.40161347e+00 };
        wight1[6] = new double[] { 1.85177546e+00, 2.85769100e+00, -8.45687061e-01, -1.37874576e+00, -1.73443756e+00,
            2.99581226e+00, -1.06703224e+00, 4.33545468e-02 };
        wight1[7] = new double[] { -3.60538154e+00, 1.64371616e+00, 1.35427027e+00, 4.71497613e-01, -1.04615187e+00,
            3.06256835e-01, -2.33392438e+00, -4.17902623e+00 };
        wight1[8] = new double[] { -7.63838130e-02, 2.45212524e+00, 1.77620759e-01, 2.00011455e+00, -9.10101997e-01,
            -2.89301685e+00, 2.99581549e+00, 3.14827597e+00 };
        wight1[9] = new double[] { -3.46452691e+00, -1.44198081e+00, 1.11029611e+00, 8.28450986e-01, -2.19673107e-03,
            -5.56757079e+00, 2.76076499e+00, -3.74446284e+00 };
        wight1[10] = new double[] { -1.86518227e-01, 3.40957264e+00, 2.27336620e+00, -1.41813852e+00, 5.49048028e-01,
            -2.95914011e+00, 4.53658662e+00, -4.73253451e-01 };
        
        double[] bias = new double[] { -1.82010330e+00, -2.11178096e+00, 1.37837053e+00, 5.62281140e-01, 2.09391020e-01,
            5.16692612e+00, -4.30652620e-01, 1.12264019e+00 };
        
        double sample_norm = 0;
        for (double ins : inData) {
            sample_norm += Math.pow(ins, 2);
        }
        sample_norm = Math.sqrt(sample_norm);
        
        // Unit-length scaling removes the overall magnitude of the feature vector before the
        // layer, so only the proportions between the 11 features count.
        double[] rawData = new double[11];
        for (int i = 0; i < rawData.length; i++) {
            rawData[i] = inData[i] / sample_norm;
        }
        
        int m_feature = 8;
        int n_neeural = 11;
        double[] yo = new double[m_feature];
        
        // yo starts at 0 from Java array initialisation, so each output is the weighted sum over
        // column i plus its bias.
        for (int i = 0; i < m_feature; i++) {
            for (int j = 0; j < n_neeural; j++) {
                yo[i] += rawData[j] * wight1[j][i];
            }
            yo[i] += bias[i];
        }
        
        double[] yo_out = new double[m_feature];
        for (int i = 0; i < m_feature; i++) {
            yo_out[i] = this.sigmoid(yo[i]);
        }
        
        return yo_out;
    }    
    
    
}
