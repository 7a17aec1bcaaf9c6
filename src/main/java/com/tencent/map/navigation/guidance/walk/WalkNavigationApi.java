/*
 * Java handle for a walking-navigation engine whose members are all native. nativeNew and
 * nativeDelete override NativeClassBase hooks to create and destroy the engine, and every other
 * method acts on that engine. Callers push in the route plan, match point, voice mode, listener
 * and reflux settings, and read route distances back as ints.
 */
package com.tencent.map.navigation.guidance.walk;

import com.tencent.map.navigation.guidance.data.RGRefluxBaseInfo;
import com.tencent.map.navigation.guidance.data.RGRefluxTaskInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.HttpInterface;
import com.tencent.pangu.mapbase.NativeClassBase;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;
import com.tencent.pangu.mapbase.common.RoutePos;

public class WalkNavigationApi extends NativeClassBase {
	/**
	 * Only defers to NativeClassBase. No Java-side state is kept in this class.
	 */
	public WalkNavigationApi() {
		super();
	}

	@Override
	protected native void nativeNew();//创建c++端的walk导航引擎

	@Override
	protected native void nativeDelete();//销毁c++端的walk导航引擎

	//设置导航路线
	public native boolean setRoute(GreenTravelRoutePlan routePlan, GreenTravelSetRouteParam param);

	//从文件设置里程碑播报文字
	public native boolean changeWalkMileStoneTextFromFile(String path);

	//设置匹配点
	public native void setMatchPoint(MatchLocationInfo point);

	//设置（位置）匹配服务
	public native void setMatchService(long impl);

	//设置导航提示音播放模式
	public native void setVoiceMode(int voiceMode);

	//设置引流用的基础信息
	public native boolean setRefluxBaseInfo(RGRefluxBaseInfo refluxBaseInfo, HttpInterface httpInterface);

	//强制引流功能
	public native void forceReflux();

	//创建引流任务
	public native boolean createRefluxTask(RGRefluxTaskInfo refluxInfo);

	//停止引流任务
	public native boolean stopRefluxTask();

	//设置引流类型
	public native void setRefluxFlag(int flag);

	//设置导航结果事件监听者
	public native void setListener(WalkEventListener listener);

	//设置禁止的动作
	public native void setForbiddenActions(int actions);

	//计算当前位置到起点的距离
	public native int distanceToBegin();

	//计算两点之间在规划路线上的距离
	public native int distanceOnRoute(RoutePos start, RoutePos destination);

	/**
	 * Native like every other member. This class holds no Java fields for it to reset.
	 */
	public native void clear();

}
