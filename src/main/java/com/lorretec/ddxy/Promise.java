/*
 * Implements a JavaScript-style promise whose handlers always run later through a shared Handler,
 * never inline. The executor given to the constructor runs at once with resolve and reject
 * functions, and only the first call of either takes effect. Then and Catch queue entries that
 * hold handlers and a child promise. When the state settles, _End posts one _OnResult that drains
 * the queue. It resolves each child with its handler's return value, rejects it with a thrown
 * exception, or passes the value through when no handler fits. All and Race subscribe detached,
 * with no child promise.
 */
package com.lorretec.ddxy;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Promise {

  public interface IResFunc {
    void accept(Object param);
  }
  public interface INext {
    Object accept(Object param);
  }
  public interface IRun {
    void run(IResFunc resolve, IResFunc reject);
  }

  /**
   * Built when the class loads, so it binds to that thread's Looper, and all dispatch runs there.
   */
  private static Handler s_handler = new Handler();

  private enum State {
    Pending, Resolved, Rejected
  }
  private static class NextItem {
    public INext resolve;
    public INext reject;
    public Promise promise;
  }

  private State _state = State.Pending;
  /**
   * The first resolve or reject clears this, so later calls are ignored.
   */
  private boolean _accept = true;
  private Object _result;
  /**
   * Null until something subscribes; _OnResult relies on that to report rejections nobody handled.
   */
  private List<NextItem> _thenList;
  /**
   * Set while a dispatch is posted, so several settle or subscribe events before it runs produce
   * one _OnResult.
   */
  private boolean _waitingOnResult = false;

  private static final String TAG = "Promise";

  /**
   * Used for chained, combinator and pre-settled promises, which settle through the private
   * callbacks instead of an executor.
   */
  private Promise() {
  }
  public Promise(IRun run) {
    _BeginCoroutine(run);
  }

  private IResFunc _OnResolved = new IResFunc() {
    @Override
    public void accept(Object param) {
      if (!_accept) {
        return;
      }
      _accept = false;

      // Resolving with a promise adopts its outcome: this one stays Pending until the inner one
      // settles. For example, resolving with Promise.Resolve(5) ends Resolved with 5.
      if (param instanceof Promise) {
        Promise p = (Promise)param;
        p._Then(new INext() {
          @Override
          public Object accept(Object value) {
            _result = value;
            _state = State.Resolved;
            _End();
            return null;
          }
        }, new INext() {
          @Override
          public Object accept(Object value) {
            _result = value;
            _state = State.Rejected;
            _End();
            return null;
          }
        }, true);
      } else {
        _result = param;
        _state = State.Resolved;
        _End();
      }
    }
  };

  private IResFunc _OnRejected = new IResFunc() {
    @Override
    public void accept(Object param) {
      if (!_accept) {
        return;
      }
      _accept = false;

      _result = param;
      _state = State.Rejected;
      _End();
    }
  };

  private void _BeginCoroutine(IRun run) {
    try {
      run.run(_OnResolved, _OnRejected);
    } catch (Exception e) {
      // An exception from the executor becomes the rejection reason, unless resolve or reject was
      // already called.
      e.printStackTrace();
      this._OnRejected.accept(e);
    }
  }

  private void _End() {
    if (_waitingOnResult) {
      return;
    }
    _waitingOnResult = true;
    s_handler.post(new Runnable() {
      @Override
      public void run() {
        _waitingOnResult = false;
        _OnResult();
      }
    });
  }

  private void _OnResult() {
    // The list is detached before the loop, so handlers added during dispatch go into a fresh list
    // and schedule their own dispatch.
    List<NextItem> thenList = _thenList;
    if (thenList != null) {
      _thenList = null;
      for (NextItem ni : thenList) {
        Promise promise = ni.promise;
        INext resfun = null;
        if (_state == State.Resolved) {
          resfun = ni.resolve;
        } else {
          resfun = ni.reject;
        }
        // With no handler for this outcome, the child gets the same value or reason, so in
        // Then(f).Catch(g) a rejection reaches g unchanged.
        if (resfun == null) {
          if (promise != null) {
            if (_state == State.Resolved) {
              promise._OnResolved.accept(_result);
            } else {
              promise._OnRejected.accept(_result);
            }
          }
        } else {
          // The handler's return value resolves the child even after a rejection, which lets Catch
          // recover the chain; a returned Promise is adopted.
          try{
            Object r = resfun.accept(_result);
            if (promise != null) {
              promise._OnResolved.accept(r);
            }
          } catch (Exception e) {
            if (promise != null) {
              promise._OnRejected.accept(e);
            }
          }
        }
      }
      // If nothing subscribed during the loop, the old list is emptied and kept for reuse.
      if (_thenList == null) {
        _thenList = thenList;
        thenList.clear();
      }
    } else {
      // A rejection with no subscribers at all is logged with its reason.
      if (_state == State.Rejected) {
        Log.e(TAG, "Uncaught rejected state in promise");
        if (_result instanceof Exception) {
          ((Exception)_result).printStackTrace();
        } else {
          Log.e(TAG, (_result != null) ? _result.toString() : "null");
        }
      }
    }
  }

  /**
   * When detached is true, no child is created and null is returned; adoption, All and Race only
   * need the side effect.
   */
  private Promise _Then(INext resolve, INext reject, boolean detached) {
    Promise promise = detached ? null : new Promise();
    if (_thenList == null) {
      _thenList = new ArrayList<>();
    }
    NextItem item = new NextItem();
    item.resolve = resolve;
    item.reject = reject;
    item.promise = promise;
    _thenList.add(item);

    // Subscribing to an already settled promise schedules a dispatch, so late handlers still run,
    // asynchronously.
    if (_state != State.Pending) {
      _End();
    }
    return promise;
  }

  public Promise Then(INext resolve, INext reject) {
    return this._Then(resolve, reject, false);
  }

  public Promise Then(INext resolve) {
    return this._Then(resolve, null, false);
  }

  public Promise Catch(INext reject) {
    return this.Then(null, reject);
  }

  /**
   * A Promise argument is returned as is. Otherwise the result is already Resolved without
   * posting, and dispatch waits for the first Then.
   */
  public static Promise Resolve(final Object value) {
    if (value instanceof Promise) {
      return (Promise)value;
    }
    Promise promise = new Promise();
    promise._accept = false;
    promise._result = value;
    promise._state = State.Resolved;
    return promise;
  }

  /**
   * The rejection posts a dispatch at once, so it is logged as uncaught unless a handler is
   * attached before that post runs.
   */
  public static Promise Reject(Object error) {
    Promise promise = new Promise();
    promise._OnRejected.accept(error);
    return promise;
  }

  /**
   * Has no executor and is never settled, so handlers chained on it never run.
   */
  public static Promise Terminate() {
    Promise promise = new Promise();
    return promise;
  }

  /**
   * A one-element array holds the countdown that the inner classes decrement. Results go into
   * slots matching their input index, and the Object[] resolves when the count hits zero; with
   * three inputs it goes 3, 2, 1, 0. The first rejection wins. With an empty array no callback
   * runs and the promise stays Pending.
   */
  public static Promise All(Promise[] promises) {
    final int[] iLength = new int[] { promises.length };
    final Object[] result = new Object[promises.length];
    final Promise promise = new Promise();
    for (int i = 0; i < promises.length; i++) {
      final int index = i;
      INext nextOk = new INext() {
        @Override
        public Object accept(Object value) {
          result[index] = value;
          iLength[0]--;
          if (iLength[0] == 0) {
            promise._OnResolved.accept(result);
          }
          return null;
        }
      };
      INext nextError = new INext() {
        @Override
        public Object accept(Object error) {
          promise._OnRejected.accept(error);
          return null;
        }
      };
      promises[i]._Then(nextOk, nextError, true);
    }
    return promise;
  }

  /**
   * The first input to settle, either way, decides the result; later outcomes are ignored through
   * _accept.
   */
  public static Promise Race(Promise[] promises) {
    final Promise promise = new Promise();
    for (int i = 0; i < promises.length; i++) {
      INext nextOk = new INext() {
        @Override
        public Object accept(Object value) {
          promise._OnResolved.accept(value);
          return null;
        }
      };
      INext nextError = new INext() {
        @Override
        public Object accept(Object error) {
          promise._OnRejected.accept(error);
          return null;
        }
      };
      promises[i]._Then(nextOk, nextError, true);
    }
    return promise;
  }

}
