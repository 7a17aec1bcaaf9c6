/*
 * Computes the convex hull of a list of points in the plane, using each point's x and y.
 * convexHull moves the lowest-y point to slot 0 and stores the polar angle of every other point
 * around it. It quick-sorts slots 1 onward by that angle, then runs the sorted points through a
 * double-ended stack in lastUpPoint_. The result is a closed ring whose last entry repeats its
 * first. Swaps rewrite the coordinates and angles inside the caller's GeoPoint2 objects instead of
 * reordering references.
 */
package geo.gpsquality;

import java.util.List;

public class ConvexHull {
    private GeoPoint2[] points;
    private final int count_;
    /**
     * Index buffer of 2*count_ slots. The live hull is the range down+1 to up-1, and it starts at
     * the middle so that both ends have room to grow.
     */
    private int [] lastUpPoint_;

    public ConvexHull(List<GeoPoint2> p) {
        points = new GeoPoint2[p.size()];
        count_ = p.size();
        int i = 0;
        for (GeoPoint2 p2:p){
            points[i] = p2;
            i++;
        }
        lastUpPoint_ = new int[count_ * 2];
    }

    /**
     * Sorts slots a to b in place by ascending angle. The call quickSort(1, count_-1) keeps slot
     * 0, the pivot point, out of the sort.
     */
    private void quickSort(int a,int b){
        if (a<b){
            int base = partition(a,b);
            quickSort(a,base-1);
            quickSort(base+1,b);
        }
    }

    private int partition(int a,int b){
        double base = points[a].getAngle();

        int i = a+1;
        int j = b;

        while (true){
            //从左边开始找
            while (i<b && points[i].getAngle()<=base){
                i++;
            }
            //从右边开始找
            while (j>a && points[j].getAngle()>=base){
                j --;
            }
            //交换两个元素的值
            if (i<j){
                swapPoints(i,j);
            }
            //交换基准
            else{
                swapPoints(a,j);
                return j;
            }
        }
    }

    public GeoPoint2[] convexHull(){
        // With fewer than three points, the input array comes back as it is, not as a closed ring.
        if (count_<3) return points;

        //找到y最小下标
        int min = 0;
        double yMin = points[0].getY();
        for (int i=1;i<count_;i++)
            if (points[i].getY()<yMin){
                min = i;
                yMin = points[i].getY();
            }
        swapPoints(0,min);

        //计算极角
        for (int i=1;i<count_;i++){
            // Slot 0 holds the lowest y, so every angle lies between 0 and π. A point at the same
            // spot as slot 0 has zero distance and gets NaN.
            points[i].setAngle(polarAngle(i));
        }

        //按照极角给点排序
        quickSort(1,count_-1);

        // lastUpPoint_ is a double-ended stack: one chain grows upward from count_,
        // the other downward from count_-1
        int down = count_ - 1;
        int up = count_;
        //起点和第一个点在上包络线上
        lastUpPoint_[up++] = 0;
        lastUpPoint_[up++] = 1;

        int i;
        // While points stay collinear with slot 0, only the farther candidate is kept on top. The
        // loop stops at the first point that makes a turn.
        for (i=2;i<count_;i++){
            //查看之前点与当前的点是否共线
            if (crossProduct(points[lastUpPoint_[up-2]],points[lastUpPoint_[up-1]],points[i])==0){
                //跟之前点距离比较
                if (distance(points[lastUpPoint_[up-2]],points[i])>=distance(points[lastUpPoint_[up-2]],points[lastUpPoint_[up-1]])){
                    //替换
                    lastUpPoint_[up-1] = i;
                }
            }else{
                break;
            }
        }
        // All points are collinear: return the two end points as a closed ring.
        if (i == count_) return new GeoPoint2[]{points[0], points[lastUpPoint_[up-1]], points[0]};
        //增加最新点
        lastUpPoint_[down--] = i;
        // Point i now sits at both ends of the deque, so a single point is always the first and
        // last entry.
        lastUpPoint_[up++] = i;

        // keep the first three points counter-clockwise
        if (crossProduct(points[lastUpPoint_[count_]],points[lastUpPoint_[count_+1]],points[lastUpPoint_[count_+2]])<0){
            int t = lastUpPoint_[count_];
            lastUpPoint_[count_] = lastUpPoint_[count_+1];
            lastUpPoint_[count_+1] = t;
        }

        // A point strictly left of both end edges is inside the hull and is skipped. Any other
        // point pops entries from each end until it makes a left turn, then it is pushed on both
        // ends.
        for (int j=i+1;j<count_;j++){
            // point lies inside the current hull
            if (crossProduct(points[lastUpPoint_[up-2]],points[lastUpPoint_[up-1]],points[j])>0 && crossProduct(points[lastUpPoint_[down+1]],points[lastUpPoint_[down+2]],points[j])>0)
                continue;
            //删除在上包络线的点
            while (crossProduct(points[lastUpPoint_[up-2]],points[lastUpPoint_[up-1]],points[j])<=0){
                --up;
            }
            lastUpPoint_[up++]=j;

            //删除在下包络线的点
            while (crossProduct(points[lastUpPoint_[down+1]],points[lastUpPoint_[down+2]],points[j])<=0){
                ++down;
            }
            lastUpPoint_[down--]= j;
        }

        //输出凸包
        int n = 0;
        // The deque holds up-down-1 entries. Copying all but the duplicate top and then repeating
        // res[0] closes the ring. For example, right after setup, down = count_-2 and up =
        // count_+3, which gives four entries: i, 0, last, i.
        GeoPoint2[] res = new GeoPoint2[up - down - 1];

        for (i = down+1;i<up-1;i++){
            res [n] = points[lastUpPoint_[i]];
            n++;
        }
        res[n] = res[0];
        return res;
    }

    //距离
    private double distance(GeoPoint2 a, GeoPoint2 b) {
        return Math.sqrt((b.getX()-a.getX())*(b.getX()-a.getX())
                +(b.getY()-a.getY())*(b.getY()-a.getY()));
    }
      //叉乘
    private double crossProduct(GeoPoint2 a,GeoPoint2 b,GeoPoint2 c){
        // Cross product of edge a→b with edge b→c. A positive result means a left turn. For
        // example, a=(0,0), b=(1,0), c=(1,1) gives 1·1−0·0 = 1.
        return (b.getX()-a.getX())*(c.getY()-b.getY())-(b.getY()-a.getY())*(c.getX()-b.getX());
    }

    private void swapPoints(int x,int y){
        // Exchanges the x, y and angle values of the two objects, while each object stays in its
        // slot.
        GeoPoint2 t = new GeoPoint2();
        t.setX(points[y].getX());
        t.setY(points[y].getY());
        t.setAngle(points[y].getAngle());
        points[y].setX(points[x].getX());
        points[y].setY(points[x].getY());
        points[y].setAngle(points[x].getAngle());
        points[x].setX(t.getX());
        points[x].setY(t.getY());
        points[x].setAngle(t.getAngle());
    }

    private double polarAngle(int index) {
        double dx = points[index].getX()-points[0].getX();
        double dy = points[index].getY()-points[0].getY();
        double d = Math.sqrt(dx*dx+dy*dy);
        if (dy < 0){
            dx = -Math.abs(dx);
        }
        // Example: an offset of (−1, 1) gives d = √2 and acos(−0.707) = 3π/4.
        return Math.acos(dx/d);
    }

}
