package com.obviro.library.events

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.reflect.InvocationTargetException

/**
 * EventBus 替代版本-RxBus
 *
 * register 找出目标对象中带 @Subscribe 的方法, 每个方法按其参数类型订阅事件, 在 threadMode 对应的线程上调用;
 * unRegister 取消该对象的全部订阅.
 */
class RxBus private constructor() {

    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    private val containers = HashMap<Any, SubscribeContainer>()

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun get(): RxBus = instance
    }

    fun post(event: Any) {
        bus.onNext(event)
    }

    @Synchronized
    fun register(target: Any) {
        if (containers.containsKey(target)) return
        val methods = HashSet<HandleEvent>()
        var clazz: Class<*>? = target.javaClass
        while (clazz != null && !clazz.name.startsWith("android.") && !clazz.name.startsWith("java")) {
            for (method in clazz.declaredMethods) {
                val subscribe = method.getAnnotation(Subscribe::class.java) ?: continue
                if (method.parameterTypes.size != 1) {
                    throw RxBusException("@Subscribe method ${method.name} must take exactly one parameter")
                }
                method.isAccessible = true
                methods.add(HandleEvent(method, subscribe.threadMode, method.parameterTypes[0]))
            }
            clazz = clazz.superclass
        }
        val disposables = CompositeDisposable()
        for (handle in methods) {
            disposables.add(bus.ofType(handle.eventType)
                .observeOn(getScheduler(handle.threadMode))
                .subscribe { event ->
                    try {
                        handle.method.invoke(target, event)
                    } catch (e: InvocationTargetException) {
                        e.targetException.printStackTrace()
                    }
                })
        }
        containers[target] = SubscribeContainer(target, disposables, methods)
    }

    @Synchronized
    fun unRegister(target: Any) {
        containers.remove(target)?.getCompositeDisposable()?.dispose()
    }
}
